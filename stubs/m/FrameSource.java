// Stand-in for the camera library's combined capture callback: forwards each call to every entry in order.
package m; import android.hardware.camera2.*; import android.hardware.camera2.CameraCaptureSession.CaptureCallback; import java.util.List;
public final class FrameSource extends CaptureCallback { final List<CaptureCallback> c; public FrameSource(List<CaptureCallback> c) { this.c = c; }
@Override public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long t, long f) { for (CaptureCallback x : c) x.onCaptureStarted(s, r, t, f); }
@Override public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult p) { for (CaptureCallback x : c) x.onCaptureProgressed(s, r, p); }
@Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { for (CaptureCallback x : c) x.onCaptureCompleted(s, r, t); }
@Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { for (CaptureCallback x : c) x.onCaptureFailed(s, r, f); }
@Override public void onCaptureSequenceCompleted(CameraCaptureSession s, int i, long n) { for (CaptureCallback x : c) x.onCaptureSequenceCompleted(s, i, n); }
@Override public void onCaptureSequenceAborted(CameraCaptureSession s, int i) { for (CaptureCallback x : c) x.onCaptureSequenceAborted(s, i); }
@Override public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, android.view.Surface u, long n) { for (CaptureCallback x : c) x.onCaptureBufferLost(s, r, u, n); } }
