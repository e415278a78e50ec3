// Stand-in for the reactive library's emitter; hands on to an RxJava emitter.
package emitters;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
public class Emitter {
	public final ObservableEmitter rx;
	public Emitter(ObservableEmitter rx) { this.rx = rx; }
	public void emit(Object value) { rx.onNext(value); }
	public void fail(Throwable e) { rx.onError(e); }
	public void complete() { rx.onComplete(); }
	public void setDisposable(Disposable d) { rx.setDisposable(d); }
	public boolean isDisposed() { return rx.isDisposed(); }
}
