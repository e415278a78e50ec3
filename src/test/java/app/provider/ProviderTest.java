/*
 * Tests the provider classes, whose integer argument selects what get() builds: permission groups
 * to request, facts read from the app's package info, platform services and pieces of an object
 * graph. Inputs are fixed instances wrapped in InstanceHolder. The SDK level is set by reflection
 * and put back to 35 after each test, and get() results depend on the level current at the call.
 */
package app.provider;
import static org.junit.Assert.*; import static org.robolectric.Shadows.shadowOf;
import android.bluetooth.BluetoothManager; import android.content.*; import android.content.pm.PackageInfo; import android.os.Build;
import java.util.Arrays; import java.util.concurrent.*;
import org.junit.*; import org.junit.runner.RunWith; import org.robolectric.*; import org.robolectric.annotation.Config; import org.robolectric.util.ReflectionHelpers;
@RunWith(RobolectricTestRunner.class) @Config(sdk = 35)
public class ProviderTest {
  // Only SDK 35 is cached; other levels are set on Build.VERSION.
  static void sdk(int n) { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", n); }
  /**
   * Without this reset, a level set in one test would leak into the next.
   */
  @After public void reset() { sdk(35); }
  static inject.InstanceHolder c(Object o) { return new inject.InstanceHolder(o); }
  final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Flattens the nested arrays and strips prefixes, so "android.permission.ACCESS_FINE_LOCATION"
   * prints as FINE and the expected strings stay short.
   */
  static String groups(javax.inject.Provider p) { return Arrays.deepToString((Object[]) p.get()).replaceAll("android.permission.|ACCESS_|_LOCATION", ""); }
  static Class<?> k(javax.inject.Provider p) { return p.get().getClass(); }
  /**
   * Mode 1 takes a target SDK and a boolean. At level 35, target 22 asks for nothing, 28 for
   * coarse and fine, 30 for fine alone and 34 for Bluetooth scan alone.
   */
  static String scan(Object t, Object n) { return groups(new PermissionProvider(c(t), c(n), 1)); }
  @Test public void permissionGroups() {
    assertEquals("[]", scan(22, false));
    assertEquals("[[COARSE, FINE]]", scan(28, true));
    assertEquals("[[FINE]]", scan(30, true));
    assertEquals("[[BLUETOOTH_SCAN]]", scan(34, true));
    // Mode 2 reads the target SDK from package info, 34 here, so it can feed the other providers.
    javax.inject.Provider target = new ServiceProvider(c(ctx), 2);
    assertEquals("[[BLUETOOTH_CONNECT]]", groups(new BluetoothProvider(target, 2)));
    assertEquals("[[BLUETOOTH_SCAN], [FINE]]", groups(new PermissionProvider(target, new ServiceProvider(c(ctx), 1), 1)));
    // On a level-28 device, the same target 34 gives coarse and fine, and Bluetooth connect is not
    // requested.
    sdk(28);
    assertEquals("[[COARSE, FINE]]", scan(34, true));
    assertEquals("[]", groups(new BluetoothProvider(target, 2)));
  }
  @Test public void manifestFacts() {
    ServiceProvider flag = new ServiceProvider(c(ctx), 1);
    assertEquals(34, new ServiceProvider(c(ctx), 2).get());
    assertEquals(false, flag.get());
    PackageInfo info = shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName());
    // Setting this bit on the BLUETOOTH_SCAN entry turns mode 1 from false to true.
    info.requestedPermissionsFlags[Arrays.asList(info.requestedPermissions).indexOf("android.permission.BLUETOOTH_SCAN")] |= 65536;
    assertEquals(true, flag.get());
    // A package name with no package info gives false and Integer.MAX_VALUE instead of throwing.
    Context missing = new ContextWrapper(ctx) { @Override public String getPackageName() { return "x"; } };
    assertEquals(false, new ServiceProvider(c(missing), 1).get());
    assertEquals(Integer.MAX_VALUE, new ServiceProvider(c(missing), 2).get());
  }
  @Test public void platformServices() {
    assertTrue(new BluetoothProvider(c(ctx), 0).get() instanceof BluetoothManager);
    assertSame(ctx.getContentResolver(), new ContextProvider(c(ctx), 0).get());
    BluetoothProvider watch = new BluetoothProvider(c(ctx), 1);
    assertEquals(false, watch.get());
    shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
    assertEquals(true, watch.get());
    // At level 19 the watch check reports false even with the feature set.
    sdk(19); assertEquals(false, watch.get());
    location.LocationServicesStatus early = new location.LocationServicesStatus() {}, late = new location.LocationServicesStatus() {};
    // Mode 0 picks the status by SDK level: level 19 gives a new legacy status, 28 the first
    // provider's and 31 the second's. A null from the chosen provider throws.
    PermissionProvider status = new PermissionProvider(c(early), c(late), 0);
    assertTrue(status.get() instanceof location.LegacyLocationServicesStatus);
    sdk(28); assertSame(early, status.get());
    sdk(31); assertSame(late, status.get());
    assertThrows(NullPointerException.class, () -> new PermissionProvider(c(early), c(null), 0).get());
  }
  @Test public void objectGraph() {
    ExecutorService io = Executors.newSingleThreadExecutor(), cb = ForkJoinPool.commonPool();
    ServiceProvider sched = new ServiceProvider(c(io), 0);
    TripleProvider bundles = new TripleProvider(c(io), sched, c(cb), 0);
    ExecutorBundle b = (ExecutorBundle) bundles.get();
    assertSame(io, b.ioExecutor); assertSame(cb, b.callbackExecutor); assertTrue(b.scheduler instanceof reactive.ExecutorScheduler);
    // Each get builds a new bundle rather than caching one.
    assertNotSame(b, bundles.get());
    O3.v_2 v = new O3.v_2() {}; ble.GattHolder gatt = new ble.GattHolder();
    // The third argument is itself a provider, and its result becomes queue.c.
    ble.OperationQueue queue = (ble.OperationQueue) new TripleProvider(sched, c(gatt), new TripleProvider(c("dev"), c(v), c(null), 1), 3).get();
    assertSame(gatt, queue.b); assertEquals("dev", queue.c.a); assertSame(v, queue.c.b); assertTrue(queue.d instanceof app.media.MultiFactory);
    J3.y_2 w = (J3.y_2) new TripleProvider(c(null), c(queue), new PermissionProvider(c(null), c(null), 2), 2).get();
    assertArrayEquals(new byte[][]{{1, 0}, {2, 0}, {0, 0}}, new byte[][]{w.a, w.b, w.c});
    assertSame(queue, w.e); assertNotNull(w.f);
    assertSame(queue, ((J3.r_2) new ServiceProvider(c(queue), 5).get()).a);
    assertSame(ctx, ((B4.i_2) new ServiceProvider(c(ctx), 3).get()).a);
    assertEquals(H3.a_2.class, k(new ServiceProvider(c(null), 4))); assertEquals(M3.c_2.class, k(new ServiceProvider(c(null), 6)));
    assertSame(v, ((M3.h_2) new PermissionProvider(c(v), c(null), 3).get()).a);
    connection.Timeout t = (connection.Timeout) new ContextProvider(c(new ConnectionModule()), 1).get();
    assertSame(reactive.SharedSchedulers.computation, t.scheduler); assertEquals(30L, t.seconds);
    assertSame(ctx, ((O3.i_2) new ContextProvider(c(ctx), 2).get()).a);
    assertEquals(M3.d.class, k(new BluetoothProvider(c(null), 4)));
    assertSame(reactive.SharedSchedulers.computation, ((N3.c_2) new BluetoothProvider(c(reactive.SharedSchedulers.computation), 5).get()).a);
    BluetoothProvider fwd = new BluetoothProvider();
    // With no source set, get throws. Once source is assigned, get forwards that provider's value.
    assertThrows(IllegalStateException.class, fwd::get);
    fwd.source = c("v"); assertEquals("v", fwd.get());
    io.shutdown();
  }
}
