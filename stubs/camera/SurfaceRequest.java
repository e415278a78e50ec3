// Stand-in for the camera library's request for a surface of a given size.
package camera;
import android.util.Size; import android.view.Surface; import java.util.concurrent.Executor; import java.util.concurrent.atomic.AtomicReference; import surfaces.SurfaceReleaser;
public class SurfaceRequest {
    public final Size resolution;
    public final AtomicReference<Object> resultSlot = new AtomicReference<>();
    public Surface surface; public Executor executor; public SurfaceReleaser releaser;
    public SurfaceRequest(Size resolution) { this.resolution = resolution; }
    public Size getSize() { return resolution; }
    /**
     * A later call replaces the surface, unlike CameraX, which reports it already provided.
     */
    public void provideSurface(Surface surface, Executor executor, SurfaceReleaser releaser) { this.surface = surface; this.executor = executor; this.releaser = releaser; }
    // The requester is done with the surface: the held result goes to the releaser on its executor.
    public void invalidate() {
        SurfaceReleaser r = releaser; releaser = null;
        if (r != null) { Object result = resultSlot.get(); executor.execute(() -> r.accept(result)); }
    }
}
