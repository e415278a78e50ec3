// Stand-in for the camera library's direct executor.
package B; public final class a_2 implements java.util.concurrent.Executor { public void execute(Runnable r) { r.run(); } }
