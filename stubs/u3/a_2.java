// Stand-in for the enable-indication value factory, also built on a camera quirk set.
package u3; public final class a_2 implements dagger.internal.Factory { public int k; public P0.d q; public a_2(int k) { this.k = k; } public a_2(P0.d q) { this.q = q; }
public Object get() { return android.bluetooth.BluetoothGattDescriptor.ENABLE_INDICATION_VALUE; } }
