// Stand-in for the futures library's result callback.
package futures; public interface ResultCallback { void onSuccess(Object result); void fail(Throwable t); }
