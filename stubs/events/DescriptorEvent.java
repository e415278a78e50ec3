// Stand-in for the BLE library's descriptor event.
package events; public class DescriptorEvent { public final android.bluetooth.BluetoothGattDescriptor descriptor; public DescriptorEvent(android.bluetooth.BluetoothGattDescriptor d) { descriptor = d; } }
