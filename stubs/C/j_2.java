// Stand-in for the futures library's helpers: g chains an async function on an executor; d is a view that keeps cancellation to itself.
package C; import java.util.concurrent.*;
public final class j_2 {
public static P.k_2 g(result.Output in, concurrent.Function fn, Executor e) { P.k_2 o = new P.k_2();
((CompletableFuture<?>) in).whenCompleteAsync((v, t) -> { try { if (t != null) throw t; o.complete(fn.apply(v).get()); } catch (Throwable x) { o.completeExceptionally(x); } }, e); return o; }
public static result.Output d(P.k_2 f) { P.k_2 o = new P.k_2(); f.whenComplete((v, t) -> { if (t != null) o.completeExceptionally(t); else o.complete(v); }); return o; } }
