// Stand-in for the reactive library's forwarding observer; holds the upstream handle.
package observers; public class ForwardingObserver extends java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable> { public final reactive.StreamObserver downstream; public ForwardingObserver(reactive.StreamObserver downstream) { this.downstream = downstream; } }
