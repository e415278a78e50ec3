/*
 * Tests DispatchAdapter, which wraps a target given at construction and, depending on an int kind,
 * routes accept, apply, test, onResult and similar calls to it. Cases cover the GATT services
 * description, which is logged only at a verbose Logger.level, fan-out to listeners, per-kind
 * handlers, frame indexes clamped by a clock, one item per layout entry, surface requests, and
 * result, predicate and frame plumbing. Logger.level is static, so quiet resets it after every
 * test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.*;
import android.util.Size;
import app.bridge.LambdaAdapter;
import app.device.*;
import app.errors.ErrorCallback;
import app.events.Listener;
import app.format.PropertyFormatter;
import app.frame.ClockInfo;
import app.gatt.GattSession;
import lists.ItemList;
import app.layout.Layout;
import app.listen.*;
import app.log.Logger;
import app.output.*;
import app.provider.ListHolder;
import app.range.*;
import app.resource.Resource;
import app.rx.Completion;
import app.util.Frame;
import camera.*;
import com.signify.hue.flutterreactiveble.*;
import concurrent.FutureResult;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * Setting the most restrictive level keeps verbose logging turned on by one test from reaching
     * the next.
     */
    @After public void quiet() { Logger.level = Integer.MAX_VALUE; }

    static DispatchAdapter da(int kind, Object target) { return new DispatchAdapter(kind, target); }
    /**
     * Expands a 16-bit id into the Bluetooth base UUID: u(0x180f) gives
     * 0000180f-0000-1000-8000-00805f9b34fb.
     */
    static UUID u(int s) { return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", s)); }

    @Test public void describesServicesOnlyWhenVerbose() {
        // The device name is only readable once this permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice dev = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(dev).setName("Lamp");
        BluetoothGattService battery = new BluetoothGattService(u(0x180f), 0);
        // Property bits 0x12 are expected to print as READ NOTIFY, and 0x08 below as WRITE.
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(u(0x2a19), 0x12, 1);
        level.addDescriptor(new BluetoothGattDescriptor(u(0x2902), 1));
        battery.addCharacteristic(level);
        // A UUID outside the known table prints as Unknown service, and service type 1 prints as
        // Secondary.
        BluetoothGattService vendor = new BluetoothGattService(new UUID(1, 2), 1);
        vendor.addCharacteristic(new BluetoothGattCharacteristic(u(0x2aff), 0x08, 0));
        DispatchAdapter a = da(7, new GattSession(new PropertyFormatter(), ShadowBluetoothGatt.newInstance(dev)));
        ListHolder services = new ListHolder(List.of(battery, vendor));
        a.accept(services);
        // At the default level nothing is logged.
        assertTrue(ShadowLog.getLogsForTag("Ble").isEmpty());
        Logger.level = 2;
        a.accept(services);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ble");
        assertEquals("Preparing services description", logs.get(0).msg);
        // Expected layout: header, address, name, a rule of 73 dashes, one block per service with
        // its characteristics and descriptors, then a footer.
        assertEquals("--------------- ====== Printing peripheral content ====== ---------------\n00:11:22:33:44:55\nPERIPHERAL NAME: Lamp\n" + "-".repeat(73)
                + "\n\nPrimary Service - Battery Service (" + u(0x180f) + ")\nInstance ID: 0\n-> Characteristics:"
                + "\n\t* Battery Level (" + u(0x2a19) + ")\n\t  Properties: READ NOTIFY"
                + "\n\t  -> Descriptors: \n\t\t* Client Characteristic Configuration (" + u(0x2902) + ")"
                + "\n\nSecondary Service - Unknown service (00000000-0000-0001-0000-000000000002)\nInstance ID: 0\n-> Characteristics:"
                + "\n\t* Unknown characteristic (" + u(0x2aff) + ")\n\t  Properties: WRITE"
                + "\n--------------- ====== Finished peripheral content ====== ---------------", logs.get(1).msg);
    }

    @Test public void notifiesListenersAndSendsEachKindToItsHandler() {
        int[] calls = {0};
        // Both listeners run once each: 1 + 10 = 11.
        da(5, Set.of((Listener) () -> calls[0]++, (Listener) () -> calls[0] += 10)).accept("x");
        assertEquals(11, calls[0]);
        // Each row holds a kind, its target and the tag that target records for the handler that
        // called it.
        Object[][] cases = {{19, new b_2(), "A"}, {20, new b_2(), "k"}, {21, new c_2(), "z"}, {22, new b_2(), "j"}, {23, new d(), "e"},
                {24, new a_2(), "x"}, {25, new d(), "i"}, {26, new c_2(), "h"}, {27, new e_2(), "v"}, {28, new e_2(), "t"}, {0, new a_2(), "o"}};
        for (Object[] c : cases) {
            PluginController.Target t = (PluginController.Target) c[1];
            da((int) c[0], t).accept("v");
            assertEquals(c[2], t.by);
            assertEquals("v", t.value);
        }
        // Kind 19 casts its target, so a target of the wrong class fails.
        assertThrows(ClassCastException.class, () -> da(19, new a_2()).accept("v"));
    }

    @Test public void clampsFrameIndexAndBuildsOneItemPerLayoutEntry() {
        DispatchAdapter clock = da(0, new ClockInfo(30, 50));
        // Traced: 2,500,000 gives 2.5 × 30 = 75, cut to 49 = 50 - 1; 1,000,000 gives 30; negatives
        // give 0, as does any time when the second value is 0.
        assertEquals(49, clock.frameIndexAt(2_500_000));
        assertEquals(30, clock.frameIndexAt(1_000_000));
        assertEquals(0, clock.frameIndexAt(-1_000_000));
        assertEquals(0, da(0, new ClockInfo(30, 0)).frameIndexAt(1_000_000));
        RangeSource src = new RangeSource() {};
        DispatchAdapter a = da(0, src);
        Layout layout = new Layout(2);
        // One item per layout entry, each holding the version passed in, its index, the hash at
        // that index, the source and the layout.
        ItemList items = a.createItems(3, layout, new int[] {7, 9});
        RangeItem second = (RangeItem) items.get(1);
        assertEquals(List.of(2, 3, 1, 9, src, layout), List.of(items.size(), second.layoutVersion, second.index, second.itemHashCode, second.source, second.layout));
        // An empty layout never reads the array, so null is allowed there but not once there are
        // entries, and the array must be at least as long as the layout.
        assertTrue(a.createItems(3, new Layout(0), null).isEmpty());
        assertThrows(NullPointerException.class, () -> a.createItems(3, layout, null));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> a.createItems(3, layout, new int[] {7}));
    }

    @Test public void requestGetsTheProducersSurfaceAndItsCallbackResetsTheRequest() {
        SurfaceProducer producer = new SurfaceProducer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        // The producer is sized to the request and its surface handed over, with a releaser of
        // kind 2 for that surface.
        new DispatchAdapter(new plugin.ProducerOwner(), producer).onSurfaceRequested(request);
        assertEquals(List.of(640, 480), List.of(producer.width, producer.height));
        assertSame(producer.getSurface(), request.surface);
        assertEquals(List.of(2, request.surface), List.of(request.releaser.kind, request.releaser.surface));
        request.resultSlot.set("done");
        producer.callback.reset();
        // Resetting through the producer's callback clears both the releaser and the pending
        // result.
        assertEquals(Arrays.asList(null, null), Arrays.asList(request.releaser, request.resultSlot.get()));
    }

    @Test public void gluesResultsToTheirTargets() {
        List<Object> seen = new ArrayList<>();
        da(0, (ErrorCallback) seen::add).onFailure(new IllegalStateException("boom"));
        // A failure with no message is reported by its toString instead.
        da(0, (ErrorCallback) seen::add).onFailure(new RuntimeException());
        da(12, (ValueListener) seen::add).onResult(42);
        da(0, (ErrorListener) seen::add).onResult(43);
        assertEquals(List.of("boom", "java.lang.RuntimeException", 42, 43), seen);
        // Kind 12 casts its target to a value listener.
        assertThrows(ClassCastException.class, () -> da(12, (ErrorListener) seen::add).onResult(1));

        FutureResult r = new FutureResult();
        SettableFuture sf = new SettableFuture();
        SurfaceOutput so = new SurfaceOutput();
        assertEquals("SettableFuture hashCode: " + sf.hashCode(), da(2, sf).attachResult(r));
        assertEquals("SurfaceOutputImpl close future complete", da(0, so).attachResult(r));
        // attachResult stores the result in the target and returns a description of it.
        assertEquals(List.of(r, r), List.of(sf.result, so.closeFuture));

        assertTrue(da(0, new DeviceKey("AA")).test(new DeviceMatch("AA")));
        // Matching compares the address strings.
        assertFalse(da(0, new DeviceKey("AA")).test(new DeviceMatch("BB")));

        Deferred deferred = new Deferred();
        deferred.value = r;
        // The wrapped deferred value is returned whatever the input.
        assertSame(r, da(0, new LambdaAdapter(1, deferred)).apply("any"));

        FrameSource source = new FrameSource();
        Frame f = new Frame();
        f.reset(new byte[] {2, 7, 8, 9}, 4);
        da(1, source).consume(5, f);
        da(0, source).consume(6, f);
        // Kind 1 copies {7, 8} under key 5 and kind 0 copies {9} under key 6; the leading 2 is
        // copied by neither.
        assertArrayEquals(new byte[] {7, 8}, source.clock.get(5L));
        assertArrayEquals(new byte[] {9}, source.clock.get(6L));

        int[] closed = {0};
        DispatchAdapter closer = da(0, (Resource) () -> closed[0]++);
        closer.onComplete(new Completion() {});
        closer.onComplete(new Completion() {});
        // Closing is not guarded: two completions close the resource twice.
        assertEquals(2, closed[0]);
    }
}
