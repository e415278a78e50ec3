/*
 * Robolectric tests of LambdaAdapter's kinds: reading a Deferred value, formatting collection
 * elements, applying a target rotation to a capture config and passing values on to plugin
 * callbacks.
 */
package app.bridge;

import static cameraconfig.ConfigStore.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Size;
import camera.CaptureState;
import camera.Deferred;
import cameraconfig.ConfigStore;
import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.channelhandlers.BleStatusHandler;
import com.signify.hue.flutterreactiveble.channelhandlers.DeviceConnectionHandler;
import java.util.*;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.ProducerOwner;

@RunWith(RobolectricTestRunner.class)
public class LambdaAdapterTest {
    /**
     * Counts listener notifications from the rotator; JUnit creates a fresh test instance per
     * method, so each test starts at 0.
     */
    int notified;

    /**
     * Builds a capture state with rotation 0 and target size 640x480, whose listener increments
     * notified, and wraps its owner in a kind-3 adapter.
     */
    LambdaAdapter rotator(int editorKind) {
        Map<Object, Object> m = new HashMap<>();
        m.put(ROTATION_KEY, 0);
        m.put(TARGET_SIZE_KEY, new Size(640, 480));
        CaptureState s = new CaptureState(editorKind, new ConfigStore(m));
        s.listeners.add(() -> notified++);
        ProducerOwner o = new ProducerOwner();
        o.captureState = s;
        return new LambdaAdapter(3, o);
    }

    @Test public void readers() {
        Deferred d = new Deferred();
        d.value = "done";
        // Kind 1 returns the Deferred's value and ignores the argument.
        assertEquals("done", new LambdaAdapter(1, d).invoke(null));
        AbstractCollection<Object> c = new AbstractCollection<Object>() {
            public int getSize() { return 0; }
            public Iterator<Object> iterator() { return Collections.emptyIterator(); }
        };
        LambdaAdapter a = new LambdaAdapter(2, c);
        // Kind 2 prints the collection itself as "(this Collection)", any other value by toString
        // and null as "null".
        assertEquals(asList("(this Collection)", "12", "null"), asList(a.invoke(c), a.invoke(12), a.invoke(null)));
    }

    @Test public void targetRotation() {
        LambdaAdapter a = rotator(0);
        // Rotation 1 is a quarter turn, so the target size swaps to 480x640, currentConfig becomes
        // the use-case config and the listener is notified once.
        assertSame(Unit.INSTANCE, a.invoke(1));
        CaptureState s = ((ProducerOwner) a.target).captureState;
        assertSame(s.useCaseConfig, s.currentConfig);
        assertEquals(1, s.currentConfig.getRotation(-1));
        assertEquals(new Size(480, 640), s.currentConfig.retrieve(TARGET_SIZE_KEY, null));
        assertEquals(1, notified);
        // Setting the same rotation again changes nothing and notifies no one.
        a.invoke(1);
        assertEquals(1, notified);
        // Rotation 3 is also sideways, so the size stays 480x640, the new rotation is stored and a
        // second notification is counted.
        a.invoke(3);
        assertEquals(3, s.currentConfig.getRotation(-1));
        assertEquals(new Size(480, 640), s.currentConfig.retrieve(TARGET_SIZE_KEY, null));
        assertEquals(2, notified);
        (a = rotator(2)).invoke(1);
        assertEquals(1, ((ProducerOwner) a.target).captureState.currentConfig.retrieve(MIRROR_KEY, null));
    }

    @Test public void badRotations() {
        // A null rotation throws NullPointerException, and 4, which is outside 0..3, throws
        // IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> rotator(0).invoke(null));
        assertThrows(IllegalArgumentException.class, () -> rotator(0).invoke(4));
    }

    @Test public void forwardsToPlugin() {
        List<Object> got = new ArrayList<>();
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(new UUID(0, 1), 0, 0);
        EstablishConnectionResult conn = v -> { got.add(v); return "r4"; };
        BleStatusHandler status = t -> { got.add(t); return "r5"; };
        DeviceConnectionHandler dev = u -> { got.add(u); return "r"; };
        ConnectionUpdate u = new ConnectionUpdate() {};
        // Kinds 4, 5 and 7 hand the argument unchanged to the wrapped callback and return its
        // result; got confirms each argument's identity and order.
        assertEquals("r4", new LambdaAdapter(4, conn).invoke(ch));
        assertEquals("r5", new LambdaAdapter(5, status).invoke(0L));
        assertEquals("r", new LambdaAdapter(7, dev).invoke(u));
        assertEquals(asList(ch, 0L, u), got);
    }
}
