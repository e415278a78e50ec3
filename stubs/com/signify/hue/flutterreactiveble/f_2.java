// Stand-in for the plug-in's camera-characteristics lookup callback.
package com.signify.hue.flutterreactiveble;
import android.hardware.camera2.CameraCharacteristics;
public class f_2 {
    public final Object target;
    public f_2(int kind, Object target) { this.target = target; }
    public Object a(CameraCharacteristics.Key key) { return ((n.k_2) target).a(key); }
}
