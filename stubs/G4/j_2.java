// Stand-in for the reactive library's scheduler over an executor.
package G4; public final class j_2 extends reactive.Scheduler { public j_2(java.util.concurrent.ExecutorService e) { super(io.reactivex.schedulers.Schedulers.from(e)); } }
