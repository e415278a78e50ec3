// Stand-in for the reactive library's mapping functions chosen by kind; each hands the value on.
package mapping; public class StreamMapper implements io.reactivex.functions.Function { public StreamMapper(int kind) {} @Override public Object apply(Object v) { return v; } }
