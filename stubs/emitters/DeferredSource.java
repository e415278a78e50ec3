// Stand-in for the reactive library's callable source: runs the action on each subscription.
package emitters; public class DeferredSource extends reactive.Stream { public DeferredSource(int kind, connection.ConnectorAction action) { super(io.reactivex.Observable.fromCallable(action)); } }
