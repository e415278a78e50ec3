// Stand-in for the camera library's sequential executor.
package B; public class n_2 { public final java.util.concurrent.Executor e; public n_2(java.util.concurrent.Executor e) { this.e = e; } }
