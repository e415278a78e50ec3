// Stand-in for the BLE library's notification mapper; hands on what it is given.
package ble; public class NotificationMapper implements io.reactivex.functions.Function<Object, Object> { public final int kind; public final Object owner; public NotificationMapper(int kind, Object owner) { this.kind = kind; this.owner = owner; } public Object apply(Object n) { return n; } }
