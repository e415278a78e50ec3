// Stand-in for the futures library's completer-backed future; future.addListener adds a listener.
package futures; import java.util.concurrent.*;
public class CompleterFuture extends CompletableFuture<Object> implements result.Output { public final CompleterFuture future = this; public void addListener(Runnable r, Executor e) { whenCompleteAsync((v, t) -> r.run(), e); } }
