// Stand-in for the reactive library's map operator.
package streams; public class TransformedStream extends reactive.Stream { public TransformedStream(reactive.Stream up, ble.NotificationMapper mapper, int kind) { super(up.observable().map(mapper)); } }
