// Stand-in for the reactive library's observer that feeds an emitter.
package events;
public class EmitterObserver extends io.reactivex.observers.DisposableObserver<Object> {
	final emitters.Emitter e;
	public EmitterObserver(emitters.Emitter e, int kind) { this.e = e; }
	public void onNext(Object v) { e.emit(v); }
	public void onError(Throwable t) { e.fail(t); }
	public void onComplete() { e.complete(); }
}
