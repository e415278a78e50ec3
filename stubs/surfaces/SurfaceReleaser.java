// Stand-in for the camera library's surface result listener that frees the surface.
package surfaces;
import android.graphics.SurfaceTexture; import android.view.Surface;
public final class SurfaceReleaser {
    public final int kind; public final Surface surface; public final SurfaceTexture texture;
    public SurfaceReleaser(int kind, Surface surface) { this(kind, surface, null); }
    public SurfaceReleaser(int kind, Surface surface, SurfaceTexture texture) { this.kind = kind; this.surface = surface; this.texture = texture; }
    public void accept(Object result) { surface.release(); if (texture != null) texture.release(); }
}
