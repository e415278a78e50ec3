// Stand-in for the reactive library's subscriber adapter.
package operators;
public class SubscriberAdapter implements io.reactivex.Observer<Object> {
	final events.EmitterObserver o;
	public SubscriberAdapter(events.EmitterObserver o) { this.o = o; }
	public void onSubscribe(io.reactivex.disposables.Disposable d) { o.onSubscribe(d); }
	public void onNext(Object v) { o.onNext(v); }
	public void onError(Throwable t) { o.onError(t); }
	public void onComplete() { o.onComplete(); }
}
