// Stand-in for the BLE library's parsed scan record.
package scan; import android.os.ParcelUuid; import java.util.*;
/**
 * Fields are set directly, not parsed from advertisement bytes as the library does.
 */
public final class ScanRecord { public String deviceName; public List<ParcelUuid> serviceUuids, serviceSolicitationUuids; public final Map<ParcelUuid, byte[]> serviceData = new HashMap<>(); public final Map<Integer, byte[]> manufacturerData = new HashMap<>();
public String getDeviceName() { return deviceName; } public List getServiceUuids() { return serviceUuids; } public List getServiceSolicitationUuids() { return serviceSolicitationUuids; } public byte[] getServiceData(ParcelUuid p) { return serviceData.get(p); } public byte[] getManufacturerSpecificData(int i) { return manufacturerData.get(i); } }
