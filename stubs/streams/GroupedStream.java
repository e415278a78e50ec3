// Stand-in for the reactive library's group-by operator.
package streams; public class GroupedStream extends reactive.Stream { public GroupedStream(reactive.Stream up, ble.NotificationFilter key, int bufferSize, int kind) { super(up.observable().groupBy(key, io.reactivex.internal.functions.Functions.identity(), false, bufferSize)); } }
