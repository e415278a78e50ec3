// Stand-in for the BLE library's disable-notification value factory.
package t3; public final class b_2 implements dagger.internal.Factory { public final int k; public b_2(int k) { this.k = k; } public Object get() { return android.bluetooth.BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE; } }
