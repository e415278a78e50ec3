// Stand-in for the reactive library's disposable helpers.
package disposal;
import io.reactivex.internal.disposables.DisposableHelper;
public final class Disposals {
	public static void attach(emitters.Emitter e, events.EmitterObserver o) { e.setDisposable(o); }
	public static boolean setOnce(observers.ForwardingObserver slot, scan.ScanEvent d) { return DisposableHelper.setOnce(slot, d); }
}
