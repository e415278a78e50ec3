// Stand-in for the BLE library's holder of the current GATT.
package ble; public final class GattHolder { public final java.util.concurrent.atomic.AtomicReference gatt = new java.util.concurrent.atomic.AtomicReference(); }
