// Stand-in for the engine's renderer listener setter.
package texture; import io.flutter.embedding.engine.renderer.l_2;
public interface RendererListener { void setListener(l_2 listener); void clearListener(); }
