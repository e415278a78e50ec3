// Stand-in for the futures library's completer: a future completed once by set or setException.
package concurrent; public class FutureResult extends java.util.concurrent.CompletableFuture<Object> implements result.Output { public boolean set(Object v) { return complete(v); } public boolean setException(Throwable t) { return completeExceptionally(t); } }
