// Stand-in for the futures library's future that takes one completer.
package futures; public class ChainedFuture { public concurrent.FutureResult completer; }
