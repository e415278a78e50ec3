// Stand-in for the reactive library's observable source.
package reactive; public interface StreamSource { io.reactivex.Observable observable(); }
