// Stand-in for the BLE library's scan result.
package M3; public final class f_2 { public android.bluetooth.BluetoothDevice a; public P3.d d; }
