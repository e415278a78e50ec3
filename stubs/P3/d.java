// Stand-in for the BLE library's parsed scan record.
package P3; import android.os.ParcelUuid; import java.util.*;
public final class d { public String n; public List<ParcelUuid> u, v; public final Map<ParcelUuid, byte[]> sd = new HashMap<>(); public final Map<Integer, byte[]> md = new HashMap<>();
public String a() { return n; } public List k() { return u; } public List F() { return v; } public byte[] s(ParcelUuid p) { return sd.get(p); } public byte[] t(int i) { return md.get(i); } }
