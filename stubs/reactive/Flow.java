// Stand-in for the reactive library's flow; runs on an RxJava observable.
package reactive;
public class Flow implements FlowSource {
	public static int bufferSize = io.reactivex.Observable.bufferSize();
	final io.reactivex.Observable source;
	public Flow(io.reactivex.Observable source) { this.source = source; }
	public io.reactivex.Observable observable() { return source; }
	public void subscribe(io.reactivex.Observer o) { source.subscribe(o); }
}
