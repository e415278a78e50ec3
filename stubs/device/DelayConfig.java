// Stand-in for the device library's scheduler setting.
package device; import reactive.Scheduler;
public class DelayConfig { public final Scheduler scheduler; public DelayConfig(Scheduler scheduler) { this.scheduler = scheduler; } }
