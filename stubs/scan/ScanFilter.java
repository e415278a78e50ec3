// Stand-in for the BLE library's scan filter.
package scan; import android.os.ParcelUuid; import java.util.*;
public final class ScanFilter { public static final ScanFilter EMPTY = new ScanFilter();
public String deviceName, deviceAddress; public ParcelUuid serviceUuid, serviceUuidMask, serviceSolicitationUuid, serviceSolicitationUuidMask, serviceDataUuid; public byte[] serviceData, serviceDataMask, manufacturerData, manufacturerDataMask; public int manufacturerId = -1;
public static boolean matchesUuid(UUID f, UUID m, UUID c) { if (m == null) return f.equals(c);
return ((f.getMostSignificantBits() ^ c.getMostSignificantBits()) & m.getMostSignificantBits()) == 0 && ((f.getLeastSignificantBits() ^ c.getLeastSignificantBits()) & m.getLeastSignificantBits()) == 0; }
public static boolean matchesData(byte[] f, byte[] m, byte[] r) { if (f == null) return true; if (r == null || r.length < f.length) return false;
for (int i = 0; i < f.length; i++) if (((f[i] ^ r[i]) & (m == null ? -1 : m[i])) != 0) return false; return true; }
@Override public boolean equals(Object o) { if (!(o instanceof ScanFilter)) return false; ScanFilter x = (ScanFilter) o;
return Objects.equals(deviceName, x.deviceName) && Objects.equals(deviceAddress, x.deviceAddress) && Objects.equals(serviceUuid, x.serviceUuid) && Objects.equals(serviceUuidMask, x.serviceUuidMask) && Objects.equals(serviceSolicitationUuid, x.serviceSolicitationUuid) && Objects.equals(serviceSolicitationUuidMask, x.serviceSolicitationUuidMask) && Objects.equals(serviceDataUuid, x.serviceDataUuid)
&& Arrays.equals(serviceData, x.serviceData) && Arrays.equals(serviceDataMask, x.serviceDataMask) && manufacturerId == x.manufacturerId && Arrays.equals(manufacturerData, x.manufacturerData) && Arrays.equals(manufacturerDataMask, x.manufacturerDataMask); }
@Override public int hashCode() { return Objects.hash(deviceName, deviceAddress, serviceUuid, serviceSolicitationUuid, serviceDataUuid, manufacturerId); } }
