// Stand-in for the camera library's direct executor.
package camera; public final class DirectExecutor implements java.util.concurrent.Executor { public void execute(Runnable r) { r.run(); } }
