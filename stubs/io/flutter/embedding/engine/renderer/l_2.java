// Stand-in for the engine's renderer listener.
package io.flutter.embedding.engine.renderer; public interface l_2 {}
