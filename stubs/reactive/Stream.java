// Stand-in for the reactive library's observable; its operators run on RxJava.
package reactive;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
public class Stream implements StreamSource {
	protected final Observable source;
	public Stream(Observable source) { this.source = source; }
	public Observable observable() { return source; }
	public streams.DelayedStream delay(long time, TimeUnit unit, Scheduler s) { return new streams.DelayedStream(this, time, unit, s); }
	public StreamSource flatMap(io.reactivex.functions.Function mapper, int maxConcurrency) { return new Stream(source.flatMap(mapper, maxConcurrency)); }
}
