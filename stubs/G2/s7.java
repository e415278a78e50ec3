// Stand-in for the camera library's flash-availability check.
package G2;
import android.hardware.camera2.CameraCharacteristics;
public class s7 { public static boolean a(com.signify.hue.flutterreactiveble.f_2 lookup) { return Boolean.TRUE.equals(lookup.a(CameraCharacteristics.FLASH_INFO_AVAILABLE)); } }
