// Stand-in for the BLE library's notification key selector; the key is the notification itself.
package ble; public class NotificationFilter implements io.reactivex.functions.Function<Object, Object> { public final int kind; public NotificationFilter(int kind) { this.kind = kind; } public Object apply(Object n) { return n; } }
