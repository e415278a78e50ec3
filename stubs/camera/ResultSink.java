// Stand-in for the camera library's surface provider callback.
package camera; public interface ResultSink { void onSurfaceRequested(SurfaceRequest request); }
