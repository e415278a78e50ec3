// Stand-in for the futures library's shared finished (null) future.
package futures; public final class ImmediateFutures { public static final result.Output NULL_FUTURE; static { futures.CompleterFuture f = new futures.CompleterFuture(); f.complete(null); NULL_FUTURE = f; } }
