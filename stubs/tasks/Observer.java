// Stand-in for the tasks library's success listener.
package tasks; public interface Observer { void onSuccess(Object result); }
