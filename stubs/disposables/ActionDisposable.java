// Stand-in for the reactive library's disposable that runs an action once.
package disposables; import io.reactivex.disposables.Disposable; import io.reactivex.disposables.Disposables;
public class ActionDisposable implements Disposable {
  final Disposable d; public ActionDisposable(Runnable action) { d = Disposables.fromRunnable(action); }
  @Override public void dispose() { d.dispose(); } @Override public boolean isDisposed() { return d.isDisposed(); }
}
