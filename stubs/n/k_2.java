// Stand-in for the camera library's characteristics wrapper.
package n; import android.hardware.camera2.CameraCharacteristics;
public class k_2 { public final CameraCharacteristics c; public k_2(CameraCharacteristics c) { this.c = c; } public Object a(CameraCharacteristics.Key k) { return c.get(k); } }
