/*
 * Holds one Android BluetoothAdapter in a final field; nothing here checks it for null.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class AdapterWrapper {
    public final BluetoothAdapter adapter;

    public AdapterWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }
}
