// Stand-in for the reactive library's flat-map merge.
package operators; public class MergedFlow extends reactive.Flow { public MergedFlow(SourceArray sources, io.reactivex.functions.Function mapper, int bufferSize) { super(sources.observable().flatMap(mapper, false, Integer.MAX_VALUE, bufferSize)); } }
