/*
 * Tests MultiFactory's static helpers and its kind-selected instance methods. The helpers resolve
 * a camera feature group from a session config, list APK paths and find native libraries inside
 * them, and close resources quietly. A MIME-keyed subtitle parser factory hands parsing on to
 * Media3 parsers, and other kinds build executors, components, paired channels and assorted
 * values. Fixtures build a camera that only supports HDR with STAB, and temporary zip files whose
 * entry names alone drive the library search.
 */
package app.media;
import static app.featuregroup.OutputType.*; import static org.junit.Assert.*;
import android.content.*; import android.content.pm.ApplicationInfo; import android.os.*; import android.text.Layout;
import app.adapter.AdapterError; import app.bluetooth.AdapterWrapper; import app.channel.*; import app.clocksync.ClockSnapshot; import app.common.MultiHelper;
import app.core.FirelogRegistry; import app.dvb.DvbParser; import app.executor.ExecutorWrapper; import app.extract.NoOpTrackWriter; import app.featuregroup.FeatureGroup;
import app.format.MediaFormat; import app.helper.ExecutorHooks; import app.holder.*; import app.lens.CameraInfo; import app.option.GroupFeature; import app.output.CameraOutput;
import app.plugin.DispatchHolder; import app.registrar.*; import app.reply.PendingReply; import app.session.SessionConfig; import app.ssa.SsaParser; import app.subrip.SubripParser;
import app.task.EmptyTaskResult; import app.ttml.TtmlParser; import app.tx3g.Tx3gParser; import app.webvtt.WebVttParser;
import java.io.*; import java.nio.charset.StandardCharsets; import java.security.NoSuchAlgorithmException; import java.util.*; import java.util.concurrent.ExecutorService; import java.util.zip.*; import javax.crypto.Mac;
import org.junit.*; import subtitle.*; import text.CueItem; import org.junit.rules.TemporaryFolder; import org.junit.runner.RunWith; import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiFactoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The second argument is the output type a feature needs, or null when it needs none.
     */
    final GroupFeature hdr = new GroupFeature("HDR", null), stab = new GroupFeature("STAB", PREVIEW), fps = new GroupFeature("FPS60", VIDEO_CAPTURE), ultra = new GroupFeature("ULTRA", null);
    final CameraOutput prev = new CameraOutput("preview", PREVIEW);
    final CameraInfo cam = new CameraInfo(1, List.of(Set.of(hdr, stab)));
    /**
     * Required features must all be honoured; preferred ones go in only when they fit.
     */
    FeatureGroup group(List outs, Set req, List pref) { return MultiFactory.resolveFeatureGroup(new SessionConfig(outs, req, pref), cam); }
    void fails(String msg, List outs, Set req) { assertEquals(msg, assertThrows(IllegalArgumentException.class, () -> group(outs, req, List.of())).getMessage()); }

    @Test public void featureGroups() {
        // With nothing required or preferred, the result is null rather than an empty group.
        assertNull(group(List.of(prev), Set.of(), List.of()));
        // FPS60 misses its output, ULTRA is not supported with HDR: both dropped, order kept.
        assertEquals(List.of(hdr, stab), new ArrayList<>(group(List.of(prev), Set.of(hdr), List.of(fps, ultra, stab)).features));
        // ULTRA is not in the camera's only group.
        fails("Feature group is not supported", List.of(prev), Set.of(ultra));
        // An output with no type is refused by name before the features are checked.
        fails("odd is not supported", List.of(prev, new CameraOutput("odd", null)), Set.of(fps));
        // A feature whose output type is absent is named together with that type.
        fails("VIDEO_CAPTURE must be added for FPS60", List.of(prev), Set.of(fps));
    }

    /**
     * Writes a zip of empty entries to the temporary folder; only the entry names matter.
     */
    String apk(String name, String... entries) throws IOException {
        File f = tmp.newFile(name);
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) { for (String e : entries) { z.putNextEntry(new ZipEntry(e)); z.closeEntry(); } }
        return f.getPath();
    }

    @Test public void nativeLibraries() throws IOException {
        // bad names a file that is never created.
        String base = apk("base.apk", "lib/x86/libfoo.so"), bad = tmp.getRoot() + "/none.apk", s1 = apk("s1.apk", "lib/arm64-v8a/libfoo.so", "lib/a/b/libfoo.so", "lib/mips/libfooXso");
        ApplicationInfo ai = new ApplicationInfo(); ai.sourceDir = base; ai.splitSourceDirs = new String[] { bad, s1 };
        Context c = new ContextWrapper(null) { @Override public ApplicationInfo getApplicationInfo() { return ai; } };
        // The base APK comes first, then the splits in order, including the one that does not
        // exist.
        assertArrayEquals(new String[] { base, bad, s1 }, MultiFactory.getApkPaths(c));
        int[] n = {0};
        MultiHelper log = new MultiHelper(0) { @Override public void log(String f, Object[] a) { n[0]++; } };
        EntryHolder h = MultiFactory.findNativeLibrary(c, new String[] { "armeabi-v7a", "arm64-v8a", "x86" }, "libfoo.so", log);
        // The base x86 copy wins even though a split has arm64-v8a, which comes earlier in the ABI
        // list, so APK order is searched before ABI order; the log is written 3 times.
        assertEquals(base, h.archive.getName()); assertEquals("lib/x86/libfoo.so", h.entry.getName()); assertEquals(3, n[0]);
        // The caller owns the returned archive and has to close it.
        MultiFactory.closeQuietly(h.archive);
        assertNull(MultiFactory.findNativeLibrary(c, new String[] { "mips64" }, "libfoo.so", log));
        // A failed search logs 10 more times, 13 in all.
        assertEquals(13, n[0]);
        // The nested lib/a/b path is not listed.
        assertEquals(Set.of("x86", "arm64-v8a", "mips"), Set.of(MultiFactory.listNativeLibraryNames(c, "libfoo.so")));
        // The listing closes each APK it opened: no descriptor of this process still points at one.
        Set<String> apks = Set.of(new File(base).getCanonicalPath(), new File(s1).getCanonicalPath());
        try (var fds = java.nio.file.Files.list(java.nio.file.Path.of("/proc/self/fd"))) {
            assertEquals(0, fds.filter(fd -> { try { return apks.contains(java.nio.file.Files.readSymbolicLink(fd).toString()); } catch (IOException e) { return false; } }).count());
        }
        // null is accepted, IOExceptions are swallowed, and runtime exceptions still propagate.
        MultiFactory.closeQuietly(null);
        MultiFactory.closeQuietly(() -> { throw new IOException(); });
        assertThrows(IllegalStateException.class, () -> MultiFactory.closeQuietly(() -> { throw new IllegalStateException(); }));
    }

    @Test public void parserFactory() {
        MultiFactory f = new MultiFactory(0);
        String[] mimes = { "text/vtt", "text/x-ssa", "application/x-subrip", "application/ttml+xml", "application/vobsub", "application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "application/x-quicktime-tx3g" };
        Class[] parsers = { WebVttParser.class, SsaParser.class, SubripParser.class, TtmlParser.class, MultiHelper.class, DvbParser.class, MultiHelper.class, DispatchHolder.class, Tx3gParser.class };
        for (int i = 0; i < mimes.length; i++) {
            // Only vobsub (i = 4) and dvbsubs (i = 5) get initialization data.
            MediaFormat m = new MediaFormat(mimes[i], i == 4 || i == 5 ? List.of(new byte[4]) : List.of());
            // The first four MIME types give cue behaviour 1 and the rest 2.
            assertTrue(f.supports(m)); assertEquals(i < 4 ? 1 : 2, f.getCueBehavior(m)); assertSame(parsers[i], f.createParser(m).getClass());
        }
        for (String mime : new String[] { "video/avc", null }) {
            MediaFormat m = new MediaFormat(mime, null);
            assertFalse(f.supports(m));
            // An unknown or null MIME type is refused by both methods with the same message.
            assertEquals("Unsupported MIME type: " + mime, assertThrows(IllegalArgumentException.class, () -> f.getCueBehavior(m)).getMessage());
            assertEquals("Unsupported MIME type: " + mime, assertThrows(IllegalArgumentException.class, () -> f.createParser(m)).getMessage());
        }
    }

    List<TimedCues> parse(String mime, String text) {
        List<TimedCues> out = new ArrayList<>(); byte[] b = text.getBytes(StandardCharsets.UTF_8);
        // Parses the whole buffer with default options and collects each result as TimedCues.
        new MultiFactory(0).createParser(new MediaFormat(mime, List.of())).parse(b, 0, b.length, new ParseOptions(), r -> out.add((TimedCues) r));
        return out;
    }

    @Test public void parsersHandOnToMedia3() {
        List<TimedCues> srt = parse("application/x-subrip", "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n2\n00:00:03,000 --> 00:00:04,000\nWorld\n");
        assertEquals(2, srt.size());
        // Traced: 00:00:01,000 starts at 1,000,000 us and lasts 2,500,000 - 1,000,000 = 1,500,000
        // us.
        assertEquals(1_000_000, srt.get(0).startTimeUs); assertEquals(1_500_000, srt.get(0).durationUs); assertEquals(3_000_000, srt.get(1).startTimeUs);
        CueItem hello = (CueItem) srt.get(0).cues.get(0);
        assertEquals("Hello", hello.text.toString()); assertEquals("World", ((CueItem) srt.get(1).cues.get(0)).text.toString());
        // A SubRip cue leaves its line unset as NaN and has no bitmap.
        assertTrue(Float.isNaN(hello.line)); assertNull(hello.bitmap);
        CueItem vtt = (CueItem) parse("text/vtt", "WEBVTT\n\n00:00.000 --> 00:01.000 align:start position:10% line:2 vertical:rl\nHi\n").get(0).cues.get(0);
        assertEquals("Hi", vtt.text.toString()); assertEquals(Layout.Alignment.ALIGN_NORMAL, vtt.alignment); assertEquals("rl", vtt.vertical);
        assertEquals(0.1f, vtt.position, 1e-6); assertEquals(2f, vtt.line, 0); assertEquals(1, vtt.lineType);
    }

    @Test public void pairedChannels() throws IOException {
        PairedChannel c = (PairedChannel) new MultiFactory(0).createChannel(0);
        // The ports form an even-odd pair, and both channels are closed even when an assertion
        // fails.
        try { assertEquals(0, c.getPort() % 2); assertEquals(c.getPort() + 1, c.partner.getPort()); } finally { c.partner.close(); c.close(); }
    }

    @Test public void theRest() throws Exception {
        ExecutorService a = (ExecutorService) new MultiFactory(4).get(), b = (ExecutorService) new MultiFactory(4).get();
        // Kind 4 builds a new pool on every call and registers it in ExecutorHooks.POOLS; both are
        // shut down so no threads are left running.
        assertNotSame(a, b); assertTrue(ExecutorHooks.POOLS.contains(a)); a.shutdown(); b.shutdown();
        assertEquals(Build.VERSION.SDK_INT, ((IntHolder) new MultiFactory(9).get()).value);
        assertTrue(new MultiFactory(10).get() instanceof AdapterWrapper);
        ((ExecutorWrapper) new MultiFactory(7).get()).executor.shutdown();
        MultiFactory f = new MultiFactory(3);
        assertTrue(new MultiFactory(22).createComponent(null) instanceof DefaultComponent);
        // Kind 3 builds a kind 0 factory from the Settings the function returns.
        assertEquals(0, ((MultiFactory) f.createComponent(t -> new Settings())).kind);
        Object factory = FirelogRegistry.factory; f.createComponent(t -> new Settings());
        // The registry factory is only set the first time, so a second call leaves it unchanged.
        assertSame(factory, FirelogRegistry.factory);
        assertThrows(ClassCastException.class, () -> f.createComponent(t -> "x"));
        // Clearing the flag forces a fresh snapshot; once initialized, a later call keeps the
        // existing value of 1.
        ClockSnapshot.initialized = false; f.initialize(); assertTrue(ClockSnapshot.snapshot > 0);
        ClockSnapshot.snapshot = 1; f.initialize(); assertEquals(1, ClockSnapshot.snapshot);
        assertEquals(SystemClock.elapsedRealtime(), f.elapsedRealtime());
        assertEquals("HmacSHA256", ((Mac) f.getInstance("HmacSHA256", null)).getAlgorithm());
        // getInstance returns a Mac for the named algorithm and passes on the failure for unknown
        // ones.
        assertThrows(NoSuchAlgorithmException.class, () -> f.getInstance("NoSuchMac", null));
        assertEquals("LogOptions{logLevel=2, macAddressLogSetting=2, uuidLogSetting=2, shouldLogAttributeValues=true, shouldLogScannedPeripherals=null, logger=null}", new MultiFactory(5).toString());
        f.accept(new AdapterError());
        // accept casts its argument to AdapterError.
        assertThrows(ClassCastException.class, () -> f.accept("x"));
        // A method call completes the reply with null, replacing any earlier result.
        PendingReply r = new PendingReply(); r.result = "old"; f.onMethodCall(null, r); assertTrue(r.done); assertNull(r.result);
        assertTrue(f.call() instanceof EmptyTaskResult && f.createFallbackFactory() instanceof FallbackChannelFactory && f.createDefaultTarget(1, 2) instanceof NoOpTrackWriter);
    }
}
