// Stand-in for the BLE library's descriptor writer.
package J3; public final class y_2 { public final byte[] a, b, c; public final android.bluetooth.BluetoothGatt d; public final ble.OperationQueue e; public final f_2 f;
public y_2(byte[] a, byte[] b, byte[] c, android.bluetooth.BluetoothGatt d, ble.OperationQueue e, f_2 f) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; } }
