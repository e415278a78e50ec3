// Stand-in for the reactive library's disposable handle.
package scan; public interface ScanEvent extends io.reactivex.disposables.Disposable {}
