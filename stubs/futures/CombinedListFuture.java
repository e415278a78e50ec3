// Stand-in for the futures library's list future: finishes when all entries have; unless all must succeed, a failed entry gives null.
package futures; import java.util.*; import java.util.concurrent.*;
/**
 * When every entry must succeed, this stub fails only after all entries have finished, while the
 * futures library's list future fails as soon as one entry fails.
 */
public final class CombinedListFuture extends CompleterFuture { public CombinedListFuture(List l, boolean all, Executor e) { CompletableFuture[] fs = new CompletableFuture[l.size()];
for (int i = 0; i < fs.length; i++) { CompletableFuture f = (CompletableFuture) l.get(i); fs[i] = all ? f : f.exceptionally(t -> null); }
CompletableFuture.allOf(fs).whenCompleteAsync((v, t) -> { if (t != null) { completeExceptionally(t); return; } List r = new ArrayList(); for (CompletableFuture f : fs) r.add(f.join()); complete(r); }, e); } }
