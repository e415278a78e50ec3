/*
 * Dagger-style factory with one source whose type depends on `mode`. Modes 1 and 2 read the app's
 * own package data: whether BLUETOOTH_SCAN is declared never-for-location, and the target SDK
 * version. The other modes wrap the supplied object in a new scheduler or helper.
 */
package app.provider;

import app.log.Logger;

import ble.OperationQueue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.ExecutorService;

public final class ServiceProvider implements dagger.internal.Factory {
    public final int mode;
    public final javax.inject.Provider source;

    public ServiceProvider(javax.inject.Provider source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Default answer for mode 1 when BLUETOOTH_SCAN is not requested at all.
        boolean neverForLocation = false;
        javax.inject.Provider provider = this.source;
        switch (this.mode) {
            case 0:
                ExecutorService executorService = (ExecutorService) provider.get();
                return new reactive.ExecutorScheduler(executorService);
            case 1:
                Context context = (Context) provider.get();
                try {
                    // The first BLUETOOTH_SCAN entry decides: true only if its flags include the
                    // never-for-location bit. A missing package is logged and gives false.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                    int index = 0;
                    while (true) {
                        String[] requestedPermissions = packageInfo.requestedPermissions;
                        if (index >= requestedPermissions.length) {
                            return neverForLocation;
                        }
                        if (!"android.permission.BLUETOOTH_SCAN".equals(requestedPermissions[index])) {
                            index++;
                        } else {
                            if ((packageInfo.requestedPermissionsFlags[index] & PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION) != 0) {
                                neverForLocation = true;
                            }
                            return neverForLocation;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error(e, "Could not find application PackageInfo");
                    return false;
                }
            case 2:
                Context context2 = (Context) provider.get();
                // On any failure the result is Integer.MAX_VALUE, so a caller that takes the
                // minimum with the device SDK then ends up with the device SDK.
                int targetSdkVersion = Integer.MAX_VALUE;
                try {
                    return Integer.valueOf(context2.getPackageManager().getApplicationInfo(context2.getPackageName(), 0).targetSdkVersion);
                } catch (Throwable unused) {
                    return Integer.valueOf(targetSdkVersion);
                }
            case 3:
                Context context3 = (Context) provider.get();
                return new B4.i_2(context3);
            case 4:
                E3.c_2 component = (E3.c_2) provider.get();
                return new H3.a_2(component);
            case 5:
                OperationQueue operationQueue = (OperationQueue) provider.get();
                return new J3.r_2(operationQueue);
            default:
                O3.w_2 helper = new O3.w_2();
                M3.e_2 dependency = (M3.e_2) provider.get();
                return new M3.c_2(helper, dependency);
        }
    }
}
