/*
 * Tests DispatchHolder, whose integer argument selects the role an instance plays. There is one
 * test per role: parsing WebVTT cues packed in length-prefixed boxes, reading an XML manifest into
 * a node tree, streaming location-mode changes, preparing a loading period once every part has
 * reported, and proxying a window-layout listener. A set of small adapters is checked together in
 * glue. The static helpers build box bytes, wrap strings as input streams and poll for
 * asynchronous conditions. Tests share no state except the SDK level, which watchesLocationMode
 * puts back.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent; import android.net.Uri; import android.os.*;
import app.format.MediaFormat; import app.media.MultiFactory; import app.util.*; import common.Layout; import cues.CueInfoBuilder; import datasource.SourceInputStream;
import location.LocationModeSource; import manifest.ManifestReader; import period.LoadingPeriod; import reactive.Stream; import scheduling.SchedulerPool; import source.GroupArray; import subtitle.ParseOptions; import text.CueItem;
import java.io.*; import java.util.*; import java.util.concurrent.*; import java.util.function.*;
import kotlin.jvm.JvmClassMappingKt; import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.*; import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchHolderTest {
  static byte[] b(String s) { return s.getBytes(); }
  /**
   * Builds a box as a 4-byte size, the 4-character type and the concatenated children. Only the
   * lowest size byte is filled in, so a box must stay under 256 bytes. For example, box("payl",
   * b("A")) is 4 + 4 + 1 = 9 bytes with r[3] = 9, and wrapping that in vttc gives 17.
   */
  static byte[] box(String type, byte[]... kids) {
    var o = new ByteArrayOutputStream(); o.writeBytes(new byte[4]); o.writeBytes(b(type));
    for (byte[] k : kids) o.writeBytes(k);
    byte[] r = o.toByteArray(); r[3] = (byte) r.length; return r;
  }
  /**
   * Polls every 10 ms and fails after 500 tries, about five seconds, so that a receiver registered
   * off the test thread has time to appear.
   */
  static void await(BooleanSupplier c) throws Exception { for (int n = 0; !c.getAsBoolean(); n++) { assertTrue(n < 500); Thread.sleep(10); } }

  @Test public void parsesMp4VttSample() {
    // Parsing from offset 8 skips the outer header. Inside are three cues and a vtte box, which
    // yields no cue. The first payload is trimmed, stripped of tags and entity-decoded. In the
    // second, 10% becomes line fraction 0.1 and line-left becomes a start anchor. The third has no
    // payload, so its text is empty, and its bad align and 120% position leave position 0.5 with a
    // middle anchor.
    byte[] s = box("abcd", box("vttc", box("payl", b(" <b>Hi</b> &amp; &lt;you&gt; "))),
        box("vttc", box("sttg", b("line:10% position:25%,line-left size:50% align:end vertical:rl")), box("payl", b("A"))),
        box("vttc", box("sttg", b("line:-2,end align:bogus position:120%"))), box("vtte", b("zz")));
    List<Object> out = new ArrayList<>();
    var p = new MultiFactory(0).createParser(new MediaFormat("application/x-mp4-vtt", null));
    // All cues of one sample arrive in a single TimedCues output.
    p.parse(s, 8, s.length - 8, new ParseOptions(), out::add);
    assertEquals(2, p.getTypeId());
    var c = (CueItem[]) ((subtitle.TimedCues) out.get(0)).cues.toArray(new CueItem[0]);
    assertEquals(1, out.size()); assertEquals(3, c.length);
    assertEquals("Hi & <you>", c[0].text);
    assertEquals("A", c[1].text); assertEquals(android.text.Layout.Alignment.ALIGN_OPPOSITE, c[1].alignment); assertEquals(0.1f, c[1].line, 0); assertEquals(CueInfoBuilder.LINE_FRACTION, c[1].lineType);
    assertEquals(0.25f, c[1].position, 0); assertEquals(CueInfoBuilder.ANCHOR_START, c[1].positionAnchor); assertEquals("rl", c[1].vertical);
    assertEquals("", c[2].text); assertEquals(-2f, c[2].line, 0); assertEquals(CueInfoBuilder.LINE_NUMBER, c[2].lineType);
    assertEquals(0.5f, c[2].position, 0); assertEquals(CueInfoBuilder.ANCHOR_MIDDLE, c[2].positionAnchor);
  }

  @Test public void brokenMp4VttBoxesFail() {
    // Each input breaks a different size rule: a top-level box cut to 7 bytes, a vttc holding only
    // 4 child bytes, a payl whose header claims 20 bytes but is cut to 8, and a top-level vtte cut
    // the same way. The messages in msg match the inputs by index.
    byte[] t = b("123456789012"); byte[][] in = {Arrays.copyOf(box("vttc"), 7), box("vttc", b("abcd")), box("vttc", Arrays.copyOf(box("payl", t), 8)), Arrays.copyOf(box("vtte", t), 8)};
    String[] msg = {"Incomplete Mp4Webvtt Top Level box header found.", "Incomplete vtt cue box header found.", "Incomplete vtt cue box found.", "Incomplete Mp4Webvtt Top Level box found."};
    for (int i = 0; i < in.length; i++) {
      // The output callback fails, so a broken box must throw before any cue is emitted.
      try { new DispatchHolder(1).parse(in[i], 0, in[i].length, new ParseOptions(), o -> fail()); fail(); }
      catch (IllegalArgumentException e) { assertEquals(msg[i], e.getMessage()); }
    }
  }

  static SourceInputStream in(String s) { return new SourceInputStream(new ByteArrayInputStream(b(s))); }

  @Test public void readsXmlManifest() throws Exception {
    var h = new DispatchHolder(14); var u = Uri.parse("http://h/m");
    // The base URI is kept as given, attributes land in a map, and text is trimmed, so " t " reads
    // as "t".
    var m = (ManifestReader.Manifest) h.parseFromUri(u, in("<MPD type=\"static\"><Period id=\"p\"> t </Period></MPD>"));
    assertEquals("http://h/m", m.baseUri); assertEquals("MPD", m.root.name); assertEquals(Map.of("type", "static"), m.root.attributes);
    var p = m.root.children.get(0);
    assertEquals("p", p.attributes.get("id")); assertEquals("t", p.text);
    // Malformed XML surfaces as common.ParseError with the XmlPullParserException as its cause,
    // while an IOException from the stream itself propagates as the same instance, unwrapped.
    try { h.parseFromUri(u, in("<MPD><a></MPD>")); fail(); } catch (Exception e) { assertTrue(e instanceof common.ParseError && e.getCause() instanceof org.xmlpull.v1.XmlPullParserException); }
    var gone = new IOException();
    try { h.parseFromUri(u, new SourceInputStream(new InputStream() { public int read() throws IOException { throw gone; } })); fail(); } catch (Exception e) { assertSame(gone, e); }
  }

  @Test public void watchesLocationMode() throws Exception {
    var app = RuntimeEnvironment.getApplication(); Intent i = new Intent("android.location.MODE_CHANGED");
    var on = new java.util.concurrent.atomic.AtomicBoolean(true); var src = new LocationModeSource(app, on::get);
    // Subscribing emits the current value at once and registers a MODE_CHANGED receiver, which may
    // happen after test() returns; hence the wait that follows.
    var t = ((Stream) new DispatchHolder(6, (javax.inject.Provider) () -> src).get()).observable().test();
    await(() -> !shadowOf(app).getReceiversForIntent(i).isEmpty());
    // The receiver reads the supplier again when the broadcast is delivered on the main looper, so
    // idling the looper produces false.
    on.set(false); app.sendBroadcast(i); shadowOf(Looper.getMainLooper()).idle();
    t.assertValues(true, false);
    t.dispose();
    await(() -> shadowOf(app).getReceiversForIntent(i).isEmpty());
    // At SDK 22 the stream emits only the current value and completes without listening. The
    // finally block restores level 35 for other tests.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    try { ((Stream) new DispatchHolder(6, (javax.inject.Provider) () -> src).get()).observable().test().assertResult(true); }
    finally { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35); }
  }

  @Test public void preparesPeriodOnLastLoad() {
    // Five layouts are split two and three over two wrappers. n counts prepare calls per wrapper,
    // and log records callback order.
    Layout[] g = new Layout[5]; Arrays.setAll(g, i -> new Layout()); int[] n = new int[2]; List<String> log = new ArrayList<>();
    var p = new LoadingPeriod(new LoadingPeriod.Callback() {
      public void onPrepared(LoadingPeriod x) { log.add("n"); } public void onContinueLoading(LoadingPeriod x) { log.add("continue"); } },
      wrapper(n, 0, g[0], g[1]), wrapper(n, 1, g[2], g[3], g[4]));
    var h = new DispatchHolder(0, p);
    // The first report only lowers the pending count to 1, so the period is not prepared yet.
    h.onAllLoaded(); assertEquals(1, p.pendingCount);
    h.unregister(new source.SequenceLoader() {}); h.onAllLoaded();
    // After the second report, the track groups are the wrappers' groups in order, and
    // onContinueLoading comes before onPrepared.
    for (int i = 0; i < 5; i++) assertSame(g[i], p.trackGroups.get(i));
    assertEquals(List.of("continue", "n"), log); assertArrayEquals(new int[] {4, 5}, n);
  }
  /**
   * Each prepare bumps n[k]. The GroupArray is built once, so every getGroups call returns the
   * same layouts.
   */
  static LoadingPeriod.Wrapper wrapper(int[] n, int k, Layout... g) {
    GroupArray a = new GroupArray(g);
    return new LoadingPeriod.Wrapper() { public void prepare() { n[k]++; } public GroupArray getGroups() { return a; } };
  }

  /**
   * Records the consumer handed to each listener method, so the registered consumer can be
   * compared with the one later removed.
   */
  public static class Component { public Object added, removed;
    public void addWindowLayoutInfoListener(android.app.Activity a, Consumer c) { added = c; } public void removeWindowLayoutInfoListener(Consumer c) { removed = c; } }

  @Test public void layoutListenerProxy() throws Exception {
    // The proxy is built with the test class loader and String's Kotlin class. Each value the
    // component pushes to its consumer is forwarded to got.
    var c = new Component(); var got = new ArrayList<>(); var h = new DispatchHolder(0, getClass().getClassLoader());
    var s = h.createLayoutProxy(c, JvmClassMappingKt.getKotlinClass(String.class), null, got::add);
    ((Consumer<Object>) c.added).accept("info"); assertEquals(List.of("info"), got);
    // Unsubscribing passes the same consumer object back to the remove method.
    s.unsubscribe(); assertSame(c.added, c.removed);
  }

  @Test public void glue() throws Exception {
    assertNull(new DispatchHolder(9).payload); assertTrue(new DispatchHolder(1).payload instanceof Frame);
    assertEquals(24, ((MultiFactory) new DispatchHolder(22).payload).kind); assertEquals(Looper.getMainLooper(), ((Handler) new DispatchHolder(29).payload).getLooper());
    // onSuccess, onFailure and onComplete each count the latch down once, taking 3 to 0. Id 12
    // makes a fresh latch of count 1.
    var latch = new DispatchHolder(0, new CountDownLatch(3)); latch.onSuccess(null); latch.onFailure(new Exception()); latch.onComplete();
    assertEquals(0, ((CountDownLatch) latch.payload).getCount()); assertEquals(1, ((CountDownLatch) new DispatchHolder(12).payload).getCount());
    var ok = new concurrent.FutureResult(); var bad = new concurrent.FutureResult(); new DispatchHolder(3, ok).onSuccess("v"); new DispatchHolder(3, bad).fail(new IOException());
    assertEquals("v", ok.get()); assertTrue(bad.isCompletedExceptionally());
    var cf = new futures.ChainedFuture(); var chain = new DispatchHolder(0, cf);
    // chain stores the future as the completer. A second call throws and leaves the first
    // completer in place.
    assertEquals("FutureChain[" + cf + "]", chain.chain(ok)); assertSame(ok, cf.completer);
    try { chain.chain(bad); fail(); } catch (IllegalStateException e) { assertEquals("The result can only set once!", e.getMessage()); assertSame(ok, cf.completer); }
    var rel = new DispatchHolder(11); rel.release(); assertTrue(((observe.Event) ((DispatchTask) rel.payload).target).done);
    var map = new DispatchHolder(25); var r = new data.TimedRecord(List.of(5L));
    // Records are keyed by the first element of their list. The empty one is skipped, and the
    // later record with key 5 does not replace r.
    map.addIfAbsent(new data.TimedRecord(List.of())); map.addIfAbsent(r); map.addIfAbsent(new data.TimedRecord(List.of(5L, 6L))); assertEquals(Map.of(5L, r), map.payload);
    // test compares the registration's UUID with the held one.
    UUID id = UUID.randomUUID(); assertTrue(new DispatchHolder(0, id).test(new location.Registration(id))); assertFalse(new DispatchHolder(0, UUID.randomUUID()).test(new location.Registration(id)));
    var req = new camera.SurfaceRequest(new android.util.Size(4, 4)); req.resultSlot.set("r");
    new DispatchHolder(23, req).reset(); assertNull(req.resultSlot.get());
    var rh = new texture.RendererHolder(); var rl = new DispatchHolder(0, rh); var l = new io.flutter.embedding.engine.renderer.l_2() {};
    rl.setListener(l); assertSame(l, rh.renderer); rl.clearListener(); assertNull(rh.renderer);
    var app = RuntimeEnvironment.getApplication(); var cp = (provider.ClipboardProvider) new DispatchHolder(7, new provider.ProviderConfig(app, "c")).get();
    assertSame(app, cp.context); assertEquals("c", cp.cache);
    // The second supplier supplies the status, and the scheduler is the pool default.
    location.LocationServicesStatus st = new location.LegacyLocationServicesStatus(); var sr = (device.StateRepository) new DispatchHolder(0, new app.provider.PermissionProvider(() -> null, () -> st, 0)).get();
    assertSame(st, sr.state); assertSame(SchedulerPool.defaultScheduler, sr.scheduler);
    // wrap moves the stream onto the given scheduler. blockingGet waits for the values, which keep
    // their order.
    var moved = (Stream) new DispatchHolder(0, new device.DelayConfig(SchedulerPool.threadScheduler)).wrap(new Stream(io.reactivex.Observable.just(1, 2)));
    assertEquals(List.of(1, 2), moved.observable().toList().blockingGet());
    // A null scheduler is rejected at wrap time with "scheduler is null".
    try { new DispatchHolder(0, new device.DelayConfig(null)).wrap(null); fail(); } catch (NullPointerException e) { assertEquals("scheduler is null", e.getMessage()); }
  }
}
