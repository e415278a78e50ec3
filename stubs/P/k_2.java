// Stand-in for the futures library's completer-backed future; V.a adds a listener.
package P; import java.util.concurrent.*;
public class k_2 extends CompletableFuture<Object> implements result.Output { public final k_2 V = this; public void a(Runnable r, Executor e) { whenCompleteAsync((v, t) -> r.run(), e); } }
