package app.provider;

import ble.OperationQueue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import app.media.MultiFactory;

import java.util.concurrent.ExecutorService;

/**
 * Dagger-style factory that combines three source providers into one object, with `mode` deciding
 * the source types and what is built. Mode 0 bundles executors, mode 2 builds a descriptor writer
 * from platform descriptor values, and the default builds an OperationQueue whose third input is
 * the `J3.k_2` that mode 1 produces.
 */
public final class TripleProvider implements dagger.internal.Factory {
    public final int mode;
    public final javax.inject.Provider firstSource;
    public final javax.inject.Provider secondSource;
    public final javax.inject.Provider thirdSource;

    public TripleProvider(javax.inject.Provider firstSource, javax.inject.Provider secondSource, javax.inject.Provider thirdSource, int mode) {
        this.mode = mode;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Source order matches ExecutorBundle's constructor: io executor, scheduler,
                // callback executor.
                ExecutorService executorService = (ExecutorService) this.firstSource.get();
                reactive.Scheduler scheduler = (reactive.Scheduler) this.secondSource.get();
                ExecutorService executorService2 = (ExecutorService) this.thirdSource.get();
                return new ExecutorBundle(executorService, scheduler, executorService2);
            case 1:
                return new J3.k_2((String) this.firstSource.get(), (O3.v_2) this.secondSource.get(), (q4.g_2) this.thirdSource.get());
            case 2:
                // The factory results are discarded; the bytes passed on are read straight from
                // the platform constants, in the order enable-notification, enable-indication,
                // disable.
                ProviderConstants.notificationValueFactory.get();
                byte[] enableNotificationValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                ProviderConstants.enableIndicationValueFactory.get();
                byte[] enableIndicationValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                ProviderConstants.disableNotificationValueFactory.get();
                byte[] disableNotificationValue = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                return new J3.y_2(enableNotificationValue, enableIndicationValue, disableNotificationValue, (BluetoothGatt) this.firstSource.get(), (OperationQueue) this.secondSource.get(), (J3.f_2) this.thirdSource.get());
            default:
                reactive.Scheduler scheduler2 = (reactive.Scheduler) this.firstSource.get();
                ble.GattHolder gattHolder = (ble.GattHolder) this.secondSource.get();
                Object obj = this.thirdSource.get();
                // Each call builds a new MultiFactory(8), so queues never share one; the third
                // source must supply a `J3.k_2` or the cast throws.
                MultiFactory multiFactory = new MultiFactory(8);
                return new OperationQueue(scheduler2, gattHolder, (J3.k_2) obj, multiFactory);
        }
    }
}
