// Stand-in for the engine's surface producer callback.
package io.flutter.view; public interface w_2 { void onStart(); void reset(); }
