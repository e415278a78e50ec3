// Stand-in for the BLE library's timeout (seconds on a scheduler).
package connection; public class Timeout { public final long seconds; public final reactive.Scheduler scheduler; public Timeout(long seconds, reactive.Scheduler scheduler) { this.seconds = seconds; this.scheduler = scheduler; } }
