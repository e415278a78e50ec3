// Stand-in for the engine's texture registry: the producer keeps its callback and size and hands out a Surface of that size.
package io.flutter.view;
import android.graphics.SurfaceTexture;
import android.view.Surface;
public interface TextureRegistry {
    class SurfaceProducer {
        final SurfaceTexture texture = new SurfaceTexture(0);
        final Surface surface = new Surface(texture);
        public w_2 callback;
        public int width, height;
        /**
         * This stub only stores the callback and never calls it, while the engine calls it when
         * the surface is recreated or about to be released.
         */
        public void setCallback(w_2 callback) { this.callback = callback; }
        public void setSize(int width, int height) { this.width = width; this.height = height; texture.setDefaultBufferSize(width, height); }
        public Surface getSurface() { return surface; }
    }
}
