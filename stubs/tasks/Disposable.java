// Stand-in for the tasks library's failure listener.
package tasks; public interface Disposable { void onFailure(Exception e); }
