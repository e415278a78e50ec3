// Stand-in for the reactive library's source.
package reactive; public interface FlowSource { io.reactivex.Observable observable(); }
