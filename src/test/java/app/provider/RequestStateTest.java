/*
 * Tests RequestState in separate roles, each picked by the constructor used. The roles are a set
 * builder that closes after build, a monitor of pending capture callbacks, emulated Bluetooth scan
 * filtering, key-event forwarding once every handler has answered, and auto-exposure mode checks
 * against camera characteristics.
 */
package app.provider;
import static org.junit.Assert.*; import static org.robolectric.Shadows.shadowOf;
import android.bluetooth.BluetoothAdapter; import android.hardware.camera2.*; import android.hardware.camera2.CameraCaptureSession.CaptureCallback; import android.os.ParcelUuid; import android.view.KeyEvent;
import java.util.List; import org.junit.*; import org.junit.runner.RunWith; import org.robolectric.*; import org.robolectric.shadows.ShadowCameraCharacteristics;
@RunWith(RobolectricTestRunner.class)
public class RequestStateTest {
  @Test public void flagSetBuilder() {
    RequestState s = new RequestState();
    // The repeated 4 is dropped, leaving two entries in the backing set, which build hands over
    // unchanged.
    s.add2(4); s.add2(1); s.add2(4);
    q0.m_2 set = s.build();
    assertSame(s.payload, set.a); assertEquals(2, set.a.size());
    assertThrows(IllegalStateException.class, () -> s.add2(2));
  }
  @Test public void requestMonitor() throws Exception {
    int[] calls = {0};
    CaptureCallback cb = new CaptureCallback() { @Override public void onCaptureCompleted(CameraCaptureSession x, CaptureRequest r, TotalCaptureResult t) { calls[0]++; } };
    RequestState off = new RequestState(false), on = new RequestState(true);
    // A disabled monitor returns the callback as is and an already-done null future.
    assertSame(cb, off.wrapCallback(cb)); assertSame(futures.ImmediateFutures.NULL_FUTURE, off.combinePending());
    // When enabled, wrapping adds one pending future that completes when the wrapped callback sees
    // a completed capture.
    CaptureCallback wrapped = on.wrapCallback(cb);
    List<Object> pending = (List<Object>) on.payload;
    assertTrue(wrapped instanceof m.FrameSource); assertEquals(1, pending.size());
    result.Output all = on.combinePending();
    assertFalse(all.isDone());
    // Completion runs the original callback, removes the pending entry and completes the combined
    // future with null.
    wrapped.onCaptureCompleted(null, null, null);
    assertEquals(1, calls[0]); assertTrue(pending.isEmpty()); assertTrue(all.isDone()); assertNull(all.get());
    on.wrapCallback(cb); result.Output f = (result.Output) pending.get(0);
    // cancelAll cancels each pending future and empties the list. A null entry makes it throw.
    on.cancelAll();
    assertTrue(f.isCancelled()); assertTrue(pending.isEmpty());
    pending.add(null);
    assertThrows(NullPointerException.class, on::cancelAll);
  }
  @Test public void emulatedScanFilters() {
    scan.ScanResult r = new scan.ScanResult(); r.bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    scan.ScanFilter at = new scan.ScanFilter(), other = new scan.ScanFilter(), sol = new scan.ScanFilter(), maker = new scan.ScanFilter();
    at.deviceAddress = "00:11:22:33:44:55"; other.deviceAddress = "00:11:22:33:44:66";
    // A result matches when any filter matches. An empty filter array matches everything.
    assertTrue(new RequestState(new scan.ScanFilter[]{other, at}).matches(r));
    assertFalse(new RequestState(new scan.ScanFilter[]{other}).matches(r));
    RequestState none = new RequestState(new scan.ScanFilter[0]);
    assertTrue(none.flag && none.matches(r)); assertEquals("emulatedFilters=[]", none.toString());
    // flag is true for an empty array and for a filter with no fields set. It is false for the
    // solicitation filter below, which cannot match without a scan record.
    assertTrue(new RequestState(new scan.ScanFilter[]{new scan.ScanFilter()}).flag);
    sol.serviceSolicitationUuid = ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    RequestState bySol = new RequestState(new scan.ScanFilter[]{sol});
    assertFalse(bySol.flag || bySol.matches(r));
    r.scanRecord = new scan.ScanRecord(); r.scanRecord.serviceSolicitationUuids = List.of(sol.serviceSolicitationUuid);
    assertTrue(bySol.matches(r));
    // The mask -1, 0 compares only the first data byte, so data starting 1, 9 matches 1, 2.
    maker.manufacturerId = 76; maker.manufacturerData = new byte[]{1, 2}; maker.manufacturerDataMask = new byte[]{-1, 0};
    RequestState byMaker = new RequestState(new scan.ScanFilter[]{maker});
    assertFalse(byMaker.matches(r));
    r.scanRecord.manufacturerData.put(76, new byte[]{1, 9, 9});
    assertTrue(byMaker.matches(r));
  }
  @Test public void keyEventForwarding() {
    // st is shared between instances. Each RequestState answers once, and the event in d reaches
    // out only after two false answers.
    W3.E_2 st = new W3.E_2(); B.e_2 out = new B.e_2(); st.c = 2; st.e = out; st.d = new KeyEvent(0, 29);
    RequestState first = new RequestState(st);
    first.onKeyEventHandled(false);
    assertThrows(IllegalStateException.class, () -> first.onKeyEventHandled(false));
    new RequestState(st).onKeyEventHandled(false);
    assertEquals(List.of(st.d), out.sent);
    // Resetting c to 2 starts a new round. One true answer means nothing is forwarded.
    st.c = 2; out.sent.clear();
    new RequestState(st).onKeyEventHandled(true); new RequestState(st).onKeyEventHandled(false);
    assertTrue(out.sent.isEmpty());
  }
  @Test public void aeModeSupport() {
    CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
    n.k_2 k = new n.k_2(cc); m.o_2 control = new m.o_2();
    // No available modes, or only modes 1 and 2, count as unsupported.
    new RequestState(control, k); assertFalse(RequestState.isModeSupported(k));
    shadowOf(cc).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{1, 2});
    assertFalse(RequestState.isModeSupported(k));
    shadowOf(cc).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{1, 6});
    // With 6 listed, the constructor adds one entry to the control's list.
    new RequestState(control, k); assertEquals(1, control.c.size());
    ProviderTest.sdk(34);
    // At level 34 the same modes report unsupported, and finally restores 35.
    try { assertFalse(RequestState.isModeSupported(k)); } finally { ProviderTest.sdk(35); }
    E.b_2.a.q.add(new androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk());
    // With the quirk registered, flag is set and the payload is the shared quirk holder. Clearing
    // it in finally keeps other tests unaffected.
    try { RequestState q = new RequestState(Runnable::run, cc); assertTrue(q.flag); assertSame(E.b_2.a, q.payload); } finally { E.b_2.a.q.clear(); }
  }
}
