// Stand-in for the reactive library's stream factory.
package observable; import reactive.Stream;
public class Streams { public static final Streams DEFAULT = new Streams(); public Stream of(Object v) { return new Stream(io.reactivex.Observable.just(v)); } }
