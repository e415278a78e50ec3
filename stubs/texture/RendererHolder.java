// Stand-in for the engine's holder of a renderer listener.
package texture; public class RendererHolder { public io.flutter.embedding.engine.renderer.l_2 renderer; }
