// Stand-in for the futures library's helpers: transformAsync chains an async function on an executor; nonCancellationPropagating is a view that keeps cancellation to itself.
package futures; import java.util.concurrent.*;
public final class Futures {
/**
 * This stub waits on the function's result with get() on the executor's thread, and cancelling the
 * output never reaches the input; the futures library chains without blocking and passes
 * cancellation on.
 */
public static CompleterFuture transformAsync(result.Output in, concurrent.Function fn, Executor e) { CompleterFuture o = new CompleterFuture();
((CompletableFuture<?>) in).whenCompleteAsync((v, t) -> { try { if (t != null) throw t; o.complete(fn.apply(v).get()); } catch (Throwable x) { o.completeExceptionally(x); } }, e); return o; }
public static result.Output nonCancellationPropagating(CompleterFuture f) { CompleterFuture o = new CompleterFuture(); f.whenComplete((v, t) -> { if (t != null) o.completeExceptionally(t); else o.complete(v); }); return o; } }
