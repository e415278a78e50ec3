// Stand-in for the concurrency library's already-completed futures.
package futures; public final class CompletedFuture { public static final java.util.concurrent.Future EMPTY = java.util.concurrent.CompletableFuture.completedFuture(null); }
