// Stand-in for the reactive library's scheduler over an executor.
package reactive; public final class ExecutorScheduler extends Scheduler { public ExecutorScheduler(java.util.concurrent.ExecutorService e) { super(io.reactivex.schedulers.Schedulers.from(e)); } }
