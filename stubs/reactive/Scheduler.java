// Stand-in for the reactive library's scheduler.
package reactive; public class Scheduler { public final io.reactivex.Scheduler rx; public Scheduler(io.reactivex.Scheduler rx) { this.rx = rx; } }
