// Stand-in for the reactive library's disposable slot helper.
package disposables; public class DisposableRefs { public static void set(emitters.Emitter e, io.reactivex.disposables.Disposable d) { e.setDisposable(d); } }
