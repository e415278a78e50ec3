// Stand-in for the reactive library's stream moved to a scheduler (mode 1: subscription, else delivery).
package observable; import io.reactivex.functions.Function; import reactive.Scheduler; import reactive.Stream;
public class ScheduledStream extends Stream {
  public ScheduledStream(Stream source, Scheduler s, int mode) { super(mode == 1 ? source.observable().subscribeOn(s.rx) : source.observable().observeOn(s.rx)); }
  public ScheduledStream(Stream source, Scheduler s) { this(source, s, 0); }
  public Stream runOn(Scheduler s) { return new Stream(source.unsubscribeOn(s.rx)); }
  public Stream map(Function f) { return new Stream(source.map(f)); }
}
