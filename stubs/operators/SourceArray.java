// Stand-in for the reactive library's array source.
package operators; public class SourceArray extends reactive.Flow { public SourceArray(int kind, reactive.FlowSource[] sources) { super(io.reactivex.Observable.fromArray(sources).map(reactive.FlowSource::observable)); } }
