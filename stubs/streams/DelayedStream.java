// Stand-in for the reactive library's delay operator.
package streams; public class DelayedStream extends reactive.Stream { public DelayedStream(reactive.Stream up, long time, java.util.concurrent.TimeUnit unit, reactive.Scheduler s) { super(up.observable().delay(time, unit, s.rx)); } }
