// Stand-in for the BLE library's scan result.
package scan; public final class ScanResult { public android.bluetooth.BluetoothDevice bluetoothDevice; public ScanRecord scanRecord; }
