// Stand-in for the BLE library's scan filter.
package P3; import android.os.ParcelUuid; import java.util.*;
public final class c_2 { public static final c_2 g0 = new c_2();
public String U, V; public ParcelUuid W, X, Y, Z, a0; public byte[] b0, c0, e0, f0; public int d0 = -1;
public static boolean d(UUID f, UUID m, UUID c) { if (m == null) return f.equals(c);
return ((f.getMostSignificantBits() ^ c.getMostSignificantBits()) & m.getMostSignificantBits()) == 0 && ((f.getLeastSignificantBits() ^ c.getLeastSignificantBits()) & m.getLeastSignificantBits()) == 0; }
public static boolean c(byte[] f, byte[] m, byte[] r) { if (f == null) return true; if (r == null || r.length < f.length) return false;
for (int i = 0; i < f.length; i++) if (((f[i] ^ r[i]) & (m == null ? -1 : m[i])) != 0) return false; return true; }
@Override public boolean equals(Object o) { if (!(o instanceof c_2)) return false; c_2 x = (c_2) o;
return Objects.equals(U, x.U) && Objects.equals(V, x.V) && Objects.equals(W, x.W) && Objects.equals(X, x.X) && Objects.equals(Y, x.Y) && Objects.equals(Z, x.Z) && Objects.equals(a0, x.a0)
&& Arrays.equals(b0, x.b0) && Arrays.equals(c0, x.c0) && d0 == x.d0 && Arrays.equals(e0, x.e0) && Arrays.equals(f0, x.f0); }
@Override public int hashCode() { return Objects.hash(U, V, W, Y, a0, d0); } }
