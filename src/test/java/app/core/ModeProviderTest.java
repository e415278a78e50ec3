/*
 * Exercises ModeProvider, whose int mode picks what get, createComponent, test and its other
 * single-method entry points do. Other constructors take a config or a camera helper and act on it
 * during construction. Each test builds a fresh provider, except useCaseConfig, which passes one
 * config through three constructions to see a default filled in, an existing value kept and a
 * wrong class refused.
 */
package app.core;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import app.provider.ConnectionState;
import java.security.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModeProviderTest {
    static ModeProvider p(int mode) { return new ModeProvider(mode); }

    @Test public void providedValues() {
        assertNotNull(((G4.y_2) p(4).get()).a);
        assertSame(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, p(5).get());
        assertTrue(p(0).get() instanceof I3.b_2);
    }

    @Test public void components() throws Exception {
        t3.a_2 cleaner = (t3.a_2) p(23).createComponent(null);
        assertEquals(1, cleaner.b.size());
        // Creating the mode 23 component is expected to leave a live daemon thread named
        // MlKitCleaner.
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("MlKitCleaner") && t.isDaemon() && t.isAlive()));
        Context ctx = RuntimeEnvironment.getApplication();
        // The mode 0 component keeps whatever context the supplied function returns.
        assertSame(ctx, ((t3.i_2) p(0).createComponent(c -> ctx)).a);
    }

    @Test public void connectionFilter() {
        assertTrue(p(9).test(ConnectionState.CONNECTED));
        assertFalse(p(9).test(ConnectionState.CONNECTING));
        // Mode 9 answers false for null instead of throwing, yet casts other input, so "x" fails;
        // mode 1 accepts anything.
        assertFalse(p(9).test(null));
        assertTrue(p(1).test("x"));
        assertThrows(ClassCastException.class, () -> p(9).test("x"));
    }

    /**
     * The stub returns a for the local lookup and b for the remote one, and fails if the remote
     * lookup runs while a is not 0.
     */
    static String resolve(int a, int b) {
        C2.d r = p(0).resolvePermission(null, "m", new C2.c_2() {
            public int a(Context c, String id) { return a; }
            public int b(Context c, String id, boolean remote) { assertTrue(remote && a == 0); return b; }
        });
        return r.a + "," + r.b + "," + r.c;
    }

    @Test public void moduleAvailability() {
        // Traced: local 0 and remote 7 give "0,7,1"; both 0 give "0,0,0"; local 5 skips the remote
        // lookup and gives "5,0,-1".
        assertEquals("0,7,1", resolve(0, 7));
        assertEquals("0,0,0", resolve(0, 0));
        assertEquals("5,0,-1", resolve(5, 9));
    }

    @Test public void keyFactories() throws Exception {
        Provider prov = KeyFactory.getInstance("EC").getProvider();
        // The factory comes from the provider passed in, not from a default lookup.
        assertSame(prov, ((KeyFactory) p(0).getKeyFactory("EC", prov)).getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> p(0).getKeyFactory("Nope", null));
    }

    @Test public void methodCallsAnswerNull() {
        D3.c_2 reply = new D3.c_2();
        p(0).onMethodCall(null, reply);
        // The reply is answered once, with null.
        assertEquals(Collections.singletonList(null), reply.replies);
    }

    @Test public void useCaseConfig() {
        z.h0_2 cfg = new z.h0_2();
        new ModeProvider(cfg);
        // Construction fills a missing class entry with t.w_2 and a missing name with that class
        // name plus a 36-character UUID.
        assertEquals(t.w_2.class, cfg.f(D.l_2.c, null));
        assertTrue(((String) cfg.f(D.l_2.b, null)).matches("t\\.w_2-[0-9a-f-]{36}"));
        cfg.m(D.l_2.b, "cam");
        new ModeProvider(cfg);
        // A name already present is kept.
        assertEquals("cam", cfg.f(D.l_2.b, null));
        cfg.m(D.l_2.c, String.class);
        // A class entry of another type is refused, and the message ends with that class.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new ModeProvider(cfg));
        assertTrue(e.getMessage().endsWith(": class java.lang.String"));
    }

    @Test public void cameraHelper() {
        List<Object> keys = new ArrayList<>();
        n.k_2 ch = new n.k_2(null) { public Object a(CameraCharacteristics.Key k) { keys.add(k); return 3; } };
        // A helper answering 3 for every key yields mode 20, and the hardware level is read
        // exactly once.
        assertEquals(20, new ModeProvider(null, ch, null, null, null).mode);
        assertEquals(1, Collections.frequency(keys, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
    }

    @Test public void fixedAnswers() {
        ModeProvider m = p(3);
        assertFalse(m.next());
        assertThrows(NoSuchElementException.class, m::getValue);
        assertThrows(NoSuchElementException.class, m::getNextLong);
        // Traced: -9223372036854775807 is Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, ((V0.v_2) m.newMinTimestamp()).a);
        assertEquals(-1L, m.getNoValue(null));
        assertEquals(42L, m.identity(42));
        // These calls must complete without throwing.
        m.setDelay(5); m.release(); m.reset(); m.onEvent(1, null);
    }
}
