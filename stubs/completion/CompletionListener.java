// Stand-in for the services library's completion listener.
package completion; public interface CompletionListener { void onComplete(); }
