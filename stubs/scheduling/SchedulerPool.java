// Stand-in for the reactive library's shared schedulers.
package scheduling;
import io.reactivex.schedulers.Schedulers;
import reactive.Scheduler;
public final class SchedulerPool {
	public static final Scheduler DEFAULT = new Scheduler(Schedulers.computation()), defaultScheduler = DEFAULT, threadScheduler = new Scheduler(Schedulers.newThread());
}
