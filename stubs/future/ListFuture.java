// Stand-in for the futures library's list future; holds its completer.
package future; public class ListFuture { public concurrent.FutureResult completer; }
