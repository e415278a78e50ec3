// Stand-in for the camera library's request listener; b finishes with the request.
package m; import android.hardware.camera2.*;
public class m_2 extends CameraCaptureSession.CaptureCallback { public final Object b = new P.k_2(); public m_2(int k) {}
@Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { ((P.k_2) b).complete(t); }
@Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { ((P.k_2) b).completeExceptionally(new IllegalStateException("capture failed")); }
@Override public void onCaptureSequenceAborted(CameraCaptureSession s, int i) { ((P.k_2) b).cancel(true); } }
