// Stand-in for the camera library's request listener; completer finishes with the request.
package camera; import android.hardware.camera2.*;
public class RequestListener extends CameraCaptureSession.CaptureCallback { public final Object completer = new futures.CompleterFuture(); public RequestListener(int k) {}
@Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { ((futures.CompleterFuture) completer).complete(t); }
@Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { ((futures.CompleterFuture) completer).completeExceptionally(new IllegalStateException("capture failed")); }
@Override public void onCaptureSequenceAborted(CameraCaptureSession s, int i) { ((futures.CompleterFuture) completer).cancel(true); } }
