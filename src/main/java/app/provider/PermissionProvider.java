/*
 * Dagger-style factory with two source providers whose meaning depends on `mode`. Mode 0 picks a
 * location status by device API level, mode 1 computes runtime permission groups from SDK levels
 * and a scan flag, and the others combine the two sources into new objects. The field names fit
 * mode 1 only; in modes 0, 2 and 3 the sources supply other types.
 */
package app.provider;

import dagger.internal.Preconditions;

import android.os.Build;

public final class PermissionProvider implements dagger.internal.Factory {
    public final int mode;
    public final javax.inject.Provider sdkLevelSource;
    public final javax.inject.Provider scanFlagSource;

    public PermissionProvider(javax.inject.Provider sdkLevelSource, javax.inject.Provider scanFlagSource, int mode) {
        this.mode = mode;
        this.sdkLevelSource = sdkLevelSource;
        this.scanFlagSource = scanFlagSource;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Below API 23 a new legacy status is used, 23 to 30 read the first source, 31 and
                // above read the second.
                location.LocationServicesStatus status = Build.VERSION.SDK_INT >= 23 ? Build.VERSION.SDK_INT >= 31 ? (location.LocationServicesStatus) this.scanFlagSource.get() : (location.LocationServicesStatus) this.sdkLevelSource.get() : new location.LegacyLocationServicesStatus();
                Preconditions.checkNotNull(status);
                return status;
            case 1:
                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdk = ((Integer) this.sdkLevelSource.get()).intValue();
                boolean neverForLocation = ((Boolean) this.scanFlagSource.get()).booleanValue();
                // Permissions follow the lower of device and target SDK. Device 34 with target 30
                // gives 30, so only ACCESS_FINE_LOCATION. At 31 or more, a true flag needs only
                // BLUETOOTH_SCAN, otherwise two groups, BLUETOOTH_SCAN and ACCESS_FINE_LOCATION.
                // Below 23 nothing is required.
                int minSdk = Math.min(sdkInt, targetSdk);
                return minSdk < 23 ? new String[0][] : minSdk < 29 ? new String[][]{new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}} : minSdk < 31 ? new String[][]{new String[]{"android.permission.ACCESS_FINE_LOCATION"}} : neverForLocation ? new String[][]{new String[]{"android.permission.BLUETOOTH_SCAN"}} : new String[][]{new String[]{"android.permission.BLUETOOTH_SCAN"}, new String[]{"android.permission.ACCESS_FINE_LOCATION"}};
            case 2:
                N3.e_2 first = (N3.e_2) this.sdkLevelSource.get();
                L3.i_2 second = (L3.i_2) this.scanFlagSource.get();
                return new J3.f_2(first, second);
            default:
                O3.v_2 first2 = (O3.v_2) this.sdkLevelSource.get();
                location.LocationServicesStatus status2 = (location.LocationServicesStatus) this.scanFlagSource.get();
                return new M3.h_2(first2, status2);
        }
    }
}
