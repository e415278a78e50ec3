// Stand-in for the BLE library's holder of the current GATT.
package J3; public final class a_2 { public final java.util.concurrent.atomic.AtomicReference a = new java.util.concurrent.atomic.AtomicReference(); }
