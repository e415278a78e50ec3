/*
 * Holds one DirectExecutor created at class load and returns that same instance on every call.
 */
package app.core;

/**
 * The shared executor for small callbacks: it runs them at once on the calling thread.
 */
public final class DirectExecutors {
    static final camera.DirectExecutor INSTANCE = new camera.DirectExecutor();

    public static camera.DirectExecutor directExecutor() {
        return INSTANCE;
    }
}
