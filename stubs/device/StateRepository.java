// Stand-in for the device library's state repository.
package device; import reactive.Scheduler;
public class StateRepository {
  public final O3.o_2 state; public final Scheduler scheduler;
  public StateRepository(O3.o_2 state, Scheduler scheduler) { this.state = state; this.scheduler = scheduler; }
}
