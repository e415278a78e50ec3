/*
 * Dagger-style factory whose `get` switches on `mode`: modes 0 to 5 read one object from `source`
 * and either return it after a null check, wrap it, or derive a value from it. Any other mode
 * hands `source.get()` through unchanged.
 */
package app.provider;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class BluetoothProvider implements dagger.internal.Factory {
    public final int mode;
    public javax.inject.Provider source;

    /**
     * The no-arg constructor leaves `source` null, so `get` throws IllegalStateException until
     * `source` is assigned.
     */
    public BluetoothProvider() {
        this.mode = 6;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                BluetoothManager bluetoothManager = (BluetoothManager) ((Context) this.source.get()).getSystemService(Context.BLUETOOTH_SERVICE);
                Preconditions.checkNotNull(bluetoothManager);
                return bluetoothManager;
            case 1:
                Context context2 = (Context) this.source.get();
                // Boxed to Boolean; true only on API 20 or later when the package manager reports
                // the watch feature.
                return Build.VERSION.SDK_INT >= 20
                        && context2.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
            case 2:
                // Uses the lower of device and supplied level: device 33 with value 30 gives 30,
                // so an empty array; both at least 31 gives one group holding BLUETOOTH_CONNECT.
                int minSdk = Math.min(Build.VERSION.SDK_INT, ((Integer) this.source.get()).intValue());
                return minSdk < 31 ? new String[0][] : new String[][]{new String[]{"android.permission.BLUETOOTH_CONNECT"}};
            case 3:
                // Unwraps the holder's `gatt` reference; a null connection fails the null check
                // with NullPointerException.
                BluetoothGatt bluetoothGatt = (BluetoothGatt) ((ble.GattHolder) this.source.get()).gatt.get();
                Preconditions.checkNotNull(bluetoothGatt);
                return bluetoothGatt;
            case 4:
                H3.i_2 dependency = (H3.i_2) this.source.get();
                return new M3.d(dependency);
            case 5:
                reactive.Scheduler scheduler = (reactive.Scheduler) this.source.get();
                return new N3.c_2(scheduler);
            default:
                javax.inject.Provider provider = this.source;
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.get();
        }
    }

    public BluetoothProvider(javax.inject.Provider source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
