// Stand-in for the futures library's completer hook.
package future; public interface Handler2 { Object setFuture(concurrent.FutureResult completer); }
