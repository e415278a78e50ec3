// Stand-in for the device library's state repository.
package device; import reactive.Scheduler;
public class StateRepository {
  public final location.LocationServicesStatus state; public final Scheduler scheduler;
  public StateRepository(location.LocationServicesStatus state, Scheduler scheduler) { this.state = state; this.scheduler = scheduler; }
}
