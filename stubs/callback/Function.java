// Stand-in for the futures library's resolver that is handed a completer.
package callback; public interface Function { Object chain(concurrent.FutureResult result); }
