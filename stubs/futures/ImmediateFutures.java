// Stand-in for the futures library's shared finished (null) future.
package futures; public final class ImmediateFutures { public static final result.Output NULL_FUTURE; static { CompleterFuture f = new CompleterFuture(); f.complete(null); NULL_FUTURE = f; } }
