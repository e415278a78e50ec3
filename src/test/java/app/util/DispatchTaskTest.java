/*
 * Tests DispatchTask, whose constructor arguments pick its role. The roles are building a header
 * map, peeking ID3 tags ahead of audio data, turning permission outcomes into channel results,
 * opening a Bluetooth GATT connection, logging profile-install results, a one-shot release latch
 * and a set of small adapters. The In helper is a byte source whose peek position the tests read
 * back to see how far the parser looked.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.*;
import android.content.Context;
import android.location.LocationManager;
import android.util.Log;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.plugin.DispatchHolder;
import app.provider.*;
import ble.GattClient;
import channel.ResultCallback;
import concurrent.FutureResult;
import connection.*;
import emitters.Emitter;
import extract.PeekableInput;
import future.ListFuture;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.EOFException;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import reactive.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
	@Test public void headers() {
		DispatchTask t = new DispatchTask(3, "UA", null);
		// Lines are split at the first colon, so "range: a:b" keeps the value a:b. A line with no
		// colon is skipped, and known names get their usual case.
		t.addHeaders(Arrays.asList("range: a:b", "junk", "CSeq:4"));
		// Names and values are trimmed. Repeats of a name collect values in order, as with CSeq 3
		// from the constructor and 4 added here.
		t.addHeader("  X ", " a ");
		t.addHeader("X", "b");
		assertEquals("{User-Agent=[UA], CSeq=[3, 4], Range=[a:b], X=[a, b]}", ((DispatchTask) t.target).target.toString());
		assertThrows(NullPointerException.class, () -> t.addHeader(null, "v"));
	}

	/**
	 * Holds all parts in one array. peek is the read-ahead position: it is reset to 0 and moved
	 * forward as the parser peeks.
	 */
	static class In implements PeekableInput {
		final byte[] d; int peek;
		In(byte[]... parts) { java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(); for (byte[] p : parts) o.write(p, 0, p.length); d = o.toByteArray(); }
		/**
		 * Peeking past the end throws EOFException without declaring it, as a real input does at
		 * end of stream.
		 */
		public void peekFully(byte[] t, int off, int n) { if (peek + n > d.length) DispatchTaskTest.<RuntimeException>sneak(new EOFException()); System.arraycopy(d, peek, t, off, n); peek += n; }
		public void resetPeek() { peek = 0; }
		public void advancePeek(int n) { peek += n; }
	}
	/**
	 * Throws a checked exception from a method with no throws clause, since the cast to T is
	 * erased at runtime.
	 */
	@SuppressWarnings("unchecked") static <T extends Throwable> void sneak(Throwable t) throws T { throw (T) t; }
	/** ID3v2.4 tag with one frame; the body is 10 bytes of frame header plus the text. */
	static byte[] tag(String id, String text) { int n = 10 + text.length(); byte[] b = new byte[10 + n]; System.arraycopy("ID3\4".getBytes(), 0, b, 0, 4); b[9] = (byte) n; System.arraycopy(id.getBytes(), 0, b, 10, 4); b[17] = (byte) text.length(); System.arraycopy(text.getBytes(), 0, b, 20, text.length()); return b; }
	static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0, 0, 0, 0, 0, 0, 0};

	@Test public void id3Peek() {
		DispatchTask t = new DispatchTask(29);
		In one = new In(tag("TIT2", "hi"), HEADER);
		media.Metadata m = t.parseMetadata(one, null, 10);
		assertEquals("TIT2", m.get(0).id);
		assertEquals("hi", new String(m.get(0).body));
		// One tag is 10 + 10 + 2 = 22 bytes, so the peek ends right after it.
		assertEquals(22, one.peek);
		In two = new In(tag("TIT2", "a"), tag("TALB", "bc"), HEADER);
		m = t.parseMetadata(two, null, 10);
		// The parser peeks past both tags, 21 + 22 = 43 bytes, but returns only the first tag's
		// frame.
		assertEquals(1, m.size());
		assertEquals("TIT2", m.get(0).id);
		assertEquals(43, two.peek);
		In none = new In(HEADER), tiny = new In(new byte[4]);
		assertNull(t.parseMetadata(none, null, 10));
		assertNull(t.parseMetadata(tiny, null, 10));
		// With no tag found, the peek is rewound to 0.
		assertEquals(0, none.peek + tiny.peek);
		// the window keeps its bytes when grown, so a tag after one stray byte is found, and the peek ends after it
		In junk = new In(new byte[1], tag("TIT2", "x"), HEADER);
		assertNotNull(new DispatchTask(29).parseMetadata(junk, null, 10));
		assertEquals(22, junk.peek);
	}

	@Test public void permissionResult() {
		List<Object> out = new ArrayList<>();
		DispatchTask t = new DispatchTask(0, new ResultCallback() {
			public void success(Object r) { out.add(r); }
			public void error(String c, String m, Object d) { out.add(c + "|" + m); }
		});
		// null means granted and reports true, denied reports false, and pending and unknown codes
		// report errors.
		for (String e : new String[] {null, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED", "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "other"}) t.onPermissionResult(e);
		assertEquals(Arrays.asList(true, false, "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING|Another request is ongoing and multiple requests cannot be handled at once.", "MOBILE_SCANNER_GENERIC_ERROR|An unknown error occurred."), out);
	}

	@Test public void bleConnect() {
		Context ctx = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothGattCallback cb = new BluetoothGattCallback() {};
		// The trampoline scheduler runs work on the calling thread, so emissions can be checked
		// right after each step.
		DeviceConnector c = new DeviceConnector(org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB"), ctx, true, cb, new Scheduler(Schedulers.trampoline()));
		TestObserver<Object> states = c.stateRelay.states.rx.test();
		TestObserver<Object> to = Observable.create(e -> new DispatchTask(0, c).connect(new Emitter(e))).test();
		// Connecting publishes CONNECTING and stores a GATT opened with the given callback, but
		// emits the GATT only once CONNECTED arrives.
		states.assertValue(ConnectionState.CONNECTING);
		BluetoothGatt gatt = (BluetoothGatt) c.gattHolder.reference.get();
		assertSame(cb, shadowOf(gatt).getGattCallback());
		to.assertNoValues();
		c.stateRelay.consumer.accept(ConnectionState.CONNECTED);
		to.assertValue(gatt);
		// A disconnection error ends the connect stream with that error.
		c.components.monitor.disconnections.emit(new IllegalStateException("gone"));
		to.assertError(IllegalStateException.class);
		Object g0 = new Object();
		// With a reference already in place, a new connect keeps it rather than opening another.
		c.gattHolder.reference.set(g0);
		Observable.create(e -> new DispatchTask(0, c).connect(new Emitter(e))).test();
		assertSame(g0, c.gattHolder.reference.get());
	}

	@Test public void profileInstallResult() {
		ProfileInstallReceiver r = new ProfileInstallReceiver();
		DispatchTask t = new DispatchTask(0, r);
		Exception io = new Exception("io");
		// Known codes log their name, and errors log at error level with the exception. An unknown
		// code logs an empty message, and the last code is stored on the receiver.
		t.onResult(1, null);
		t.onResult(7, io);
		t.onResult(9, null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
		assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
		assertEquals(Log.ERROR, logs.get(1).type);
		assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
		assertSame(io, logs.get(1).throwable);
		assertEquals("", logs.get(2).msg);
		assertEquals(9, r.resultCode);
	}

	@Test public void releaseLatch() throws Exception {
		DispatchTask t = new DispatchTask(22);
		Thread w = new Thread(t::awaitRelease2), w2 = new Thread(t::awaitRelease2);
		w.start();
		w2.start();
		// Interrupting a waiter does not end its wait; both stay blocked until release.
		w.interrupt();
		w.join(200);
		assertTrue(w.isAlive() && w2.isAlive());
		// Releasing twice is allowed, and afterwards both waiters return and the flag is set.
		t.release2();
		t.release2();
		w.join(2000);
		w2.join(2000);
		assertFalse(w.isAlive() || w2.isAlive());
		assertTrue(((AtomicBoolean) t.target).get());
	}

	@Test public void glue() throws Exception {
		Stream up = new Stream(Observable.just(1, 2, 1));
		// Both wrappers pass values through unchanged, duplicates included.
		new DispatchTask(20).wrap(up).observable().test().assertValues(1, 2, 1);
		new DispatchTask(0).wrap(up).observable().test().assertValues(1, 2, 1);
		GattClient gc = new GattClient();
		TestObserver<Object> ev = gc.events.rx.test();
		// Accepting any value emits a 20-second Timeout on the default scheduler.
		new DispatchTask(gc).accept("x");
		Timeout to = (Timeout) ev.values().get(0);
		assertEquals(20, to.seconds);
		assertSame(scheduling.SchedulerPool.DEFAULT, to.scheduler);
		List<Object> down = new ArrayList<>();
		observers.ForwardingObserver fo = new observers.ForwardingObserver(new StreamObserver() {
			public void onSubscribe(scan.ScanEvent d) {}
			public void onNext(Object v) { down.add(v); }
			public void onError(Throwable e) { down.add(e.getMessage()); }
			public void onCompleted() { down.add("done"); }
		});
		DispatchTask f = new DispatchTask(1, fo);
		scan.ScanEvent d = new scan.ScanEvent() { public void dispose() {} public boolean isDisposed() { return false; } };
		// Each call is forwarded downstream, and the subscription handle is kept in the observer.
		f.onSubscribe(d);
		f.onNext("a");
		f.onError(new Exception("e"));
		f.onCompleted();
		assertSame(d, fo.get());
		assertEquals(Arrays.asList("a", "e", "done"), down);
		int[] n = {0};
		// The value is ignored; the observed value's runnable runs exactly once.
		new DispatchTask(0, new DispatchHolder(0, new observe.ObservedValue(() -> n[0]++))).onNext("ignored");
		assertEquals(1, n[0]);
		assertEquals("a!", new DispatchTask(2, (transform.Mapper) x -> x + "!").apply("a").get());
		ListFuture lf = new ListFuture();
		DispatchTask s = new DispatchTask(0, lf);
		FutureResult r = new FutureResult();
		// The first future becomes the completer, and a second one is refused.
		s.setFuture(r);
		assertSame(r, lf.completer);
		assertEquals("The result can only set once!", assertThrows(IllegalStateException.class, () -> s.setFuture(new FutureResult())).getMessage());
		ProviderModule pm = new ProviderModule();
		pm.settings = "S";
		assertEquals("S", ((ProviderSettings) new DispatchTask(9, pm).get()).settings);
		assertTrue(new DispatchTask(8, new location.ContextProvider(RuntimeEnvironment.getApplication())).get() instanceof LocationManager);
		ble.OperationFactory of = new ble.OperationFactory() {};
		assertSame(of, ((ble.OperationRunner) new DispatchTask(13, (javax.inject.Provider) () -> of).get()).factory);
		BluetoothGattDescriptor dd = new BluetoothGattDescriptor(UUID.randomUUID(), 0);
		assertTrue(new DispatchTask(25, dd).test(new events.DescriptorEvent(dd)));
		assertFalse(new DispatchTask(25, dd).test(new events.DescriptorEvent(new BluetoothGattDescriptor(UUID.randomUUID(), 0))));
		assertTrue(new DispatchTask(0, (events.StateFlag) () -> false).test(null));
		// With these inputs, getPosition returns its second argument unchanged.
		assertEquals(1000, new DispatchTask(0).getPosition(5, 1000));
		assertEquals(-9223372036854775807L, new DispatchTask(0).getSeekTime(0, 0));
		assertTrue(new DispatchTask(5).getConfig() instanceof defaults.DefaultConfig);
	}
}
