// Stand-in for the reactive library's filter operator.
package streams; public class ComposedStream extends reactive.Stream { public ComposedStream(DelayedStream up, app.callback.Sink test, int kind) { super(up.observable().filter(test::test)); } }
