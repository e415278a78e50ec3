/*
 * Exercises MultiFunctionAdapter, whose int constructor argument picks what each call does:
 * parsing serialized Tink AEAD keys, building extractors, looking up a FLAC constructor, and
 * assorted function, consumer and predicate adapters. Small builders turn proto builders into
 * SerializedKey objects with a full type URL and parse them through a fresh adapter. The resulting
 * parameters are compared as one list, so a single assertion reports every field that differs.
 * Nothing is shared between cases except the static FlacLibrary flag, which the extractor test
 * sets before each lookup.
 */
package app.bridge;
import static com.google.crypto.tink.proto.OutputPrefixType.*; import static org.junit.Assert.*; import static java.util.Arrays.asList;
import aead.*; import com.google.crypto.tink.proto.*; import com.google.crypto.tink.shaded.protobuf.*; import keymodel.CryptoKey; import layout.Layout; import playback.*;
import java.util.concurrent.*; import org.junit.Test; import org.junit.function.ThrowingRunnable;
public class MultiFunctionAdapterTest {
	/**
	 * A fresh adapter per call; the number must match the branch under test, or the wrong code
	 * path runs.
	 */
	static MultiFunctionAdapter m(int k) { return new MultiFunctionAdapter(k); }
	/**
	 * Gives the jar or directory a class was loaded from, so a class path can be built that leaves
	 * out other modules.
	 */
	static java.net.URL at(Class<?> c) { return c.getProtectionDomain().getCodeSource().getLocation(); }
	/**
	 * All-zero key bytes; only the length matters to the size checks exercised here.
	 */
	static ByteString b(int n) { return ByteString.copyFrom(new byte[n]); }
	/**
	 * v is either raw bytes, used to feed malformed protos, or a builder that is built and
	 * serialized first.
	 */
	static CryptoKey parse(int k, String type, Object v, OutputPrefixType t, Integer id) throws Exception {
		return m(k).parseKey(new serialization.SerializedKey("type.googleapis.com/google.crypto.tink." + type, v instanceof ByteString ? (ByteString) v : ((MessageLite.Builder) v).build().toByteString(), t, id));
	}
	/**
	 * Branch 23 with the TINK prefix and id 7; the hash value set here is expected back as SHA256
	 * by parsesOneKeyPerBranch.
	 */
	static CryptoKey ctr(int aes, int hmac, int tag) throws Exception {
		return parse(23, "AesCtrHmacAeadKey", AesCtrHmacAeadKey.newBuilder().setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(b(aes)))
			.setHmacKey(HmacKey.newBuilder().setKeyValue(b(hmac)).setParams(HmacParams.newBuilder().setHashValue(3).setTagSize(tag))), TINK, 7);
	}
	/**
	 * Branch 24 with a fixed 32-byte key, so only the IV size varies between tests.
	 */
	static CryptoKey eax(int iv) throws Exception { return parse(24, "AesEaxKey", AesEaxKey.newBuilder().setKeyValue(b(32)).setParams(AesEaxParams.newBuilder().setIvSize(iv)), TINK, 123); }
	/**
	 * Returned unbuilt so parse serializes it; also reused as a wrong-type payload under other
	 * type URLs.
	 */
	static Object gcm(int version, int key) { return AesGcmKey.newBuilder().setVersion(version).setKeyValue(b(key)); }
	/**
	 * Matches against toString, which holds the class name as well as the message, so a prefix
	 * such as "ParameterException:" also checks the exception type.
	 */
	static void fails(String s, ThrowingRunnable r) { String e = assertThrows(Exception.class, r).toString(); assertTrue(e, e.contains(s)); }
	/**
	 * Tag size is expected to be 16 for every key checked here.
	 */
	static void check(CryptoKey k, int size, int iv, Variant v, Integer id) { AeadParameters p = k.parameters; assertEquals(asList(size, iv, 16, v, id), asList(p.keySize, p.ivSize, p.tagSize, p.variant, k.idRequirement)); }
	/**
	 * Prefix mapping traced by these cases: TINK keeps TINK, RAW gives NO_PREFIX with no id, and
	 * both CRUNCHY and LEGACY give Variant.CRUNCHY.
	 */
	@Test public void parsesOneKeyPerBranch() throws Exception {
		CryptoKey c = ctr(16, 32, 16); AesCtrHmacAeadParameters p = (AesCtrHmacAeadParameters) c.parameters;
		check(c, 16, 16, Variant.TINK, 7); assertEquals(asList(32, "SHA256"), asList(p.hmacKeySize, p.hashType.name()));
		check(eax(16), 32, 16, Variant.TINK, 123);
		check(parse(25, "AesGcmKey", gcm(0, 16), RAW, null), 16, 12, Variant.NO_PREFIX, null);
		check(parse(26, "AesGcmSivKey", AesGcmSivKey.newBuilder().setKeyValue(b(32)), CRUNCHY, 5), 32, 12, Variant.CRUNCHY, 5);
		check(parse(27, "ChaCha20Poly1305Key", ChaCha20Poly1305Key.newBuilder().setKeyValue(b(32)), LEGACY, 9), 32, 12, Variant.CRUNCHY, 9);
		check(parse(0, "XChaCha20Poly1305Key", XChaCha20Poly1305Key.newBuilder().setKeyValue(b(32)), RAW, null), 32, 24, Variant.NO_PREFIX, null);
	}
	/**
	 * Each case trips a different check: URL mismatch, version other than 0, AES key of 20 bytes,
	 * GCM-SIV refusing 24, EAX IV of 8, HMAC key of 15, tag of 9, and bytes that are not a valid
	 * proto.
	 */
	@Test public void refusesBadKeys() {
		fails("IllegalArgumentException: Wrong type URL", () -> parse(25, "AesEaxKey", gcm(0, 16), RAW, null));
		fails("Only version 0", () -> parse(25, "AesGcmKey", gcm(1, 16), RAW, null));
		fails("ParameterException: Invalid key size 20; only 16-byte, 24", () -> parse(25, "AesGcmKey", gcm(0, 20), RAW, null));
		fails("size 24; only 16-byte and 32", () -> parse(26, "AesGcmSivKey", gcm(0, 24), RAW, null));
		fails("IV size in bytes 8", () -> eax(8));
		fails("ParameterException: Invalid key size in bytes 15; HMAC", () -> ctr(16, 15, 16));
		fails("tag size in bytes 9", () -> ctr(16, 16, 9));
		fails("Parsing AesGcmKey failed", () -> parse(25, "AesGcmKey", ByteString.copyFrom(new byte[]{-1}), RAW, null));
	}
	@Test public void extractorFactories() throws Exception {
		String[] names = "Audio Frame Flagged Stream Wrapped Default".split(" ");
		// For k from 2 to 7, names[k - 2] gives the expected class, so k = 2 expects
		// AudioExtractor; branch 16 turns an extractor into its name, and assertNotSame shows
		// every call builds new instances.
		for (int k = 2; k <= 7; k++) { assertEquals(names[k - 2] + "Extractor", m(16).apply(m(k).createExtractors()[0])); assertNotSame(m(k).createExtractors()[0], m(k).createExtractors()[0]); }
		assertThrows(NullPointerException.class, () -> m(16).apply(null));
		// The flag is static, so it must be set before each lookup: unavailable gives null,
		// available gives a one-argument constructor.
		androidx.media3.decoder.flac.FlacLibrary.available = false; assertNull(m(0).getConstructor());
		androidx.media3.decoder.flac.FlacLibrary.available = true; assertEquals(1, m(0).getConstructor().getParameterCount());
		// A null parent means only these two locations are searched.
		ClassLoader l = new java.net.URLClassLoader(new java.net.URL[]{at(MultiFunctionAdapter.class), at(ByteString.class)}, null); // without the FLAC module
		Object f = l.loadClass(MultiFunctionAdapter.class.getName()).getConstructor(int.class).newInstance(0);
		// Reflection wraps the failure in an InvocationTargetException, whose cause shows the
		// lookup lets the missing class surface instead of returning null.
		assertTrue(assertThrows(Exception.class, () -> f.getClass().getMethod("getConstructor").invoke(f)).getCause() instanceof ClassNotFoundException);
	}
	@Test public void adapters() throws Exception {
		formats.Tuple t = new formats.Tuple("a", "b");
		// Branch 0 returns its input, 20 and 21 the first and second tuple parts, and 19 the
		// layout's value.
		assertEquals(asList("x", "a", "b", "v"), asList(m(0).apply("x"), m(20).apply(t), m(21).apply(t), m(19).apply(new Layout("v"))));
		assertEquals(asList("v"), m(1).apply(new values.ValueHolder("v")));
		// The Transformer constructor with null still yields the shared EMPTY future.
		assertSame(futures.CompletedFuture.EMPTY, new MultiFunctionAdapter((futures.Transformer) null).apply(1));
		Tracks tr = new Tracks(lists.ItemLists.copyOf(asList(new Layout("a"), new Layout("b"))));
		assertEquals(asList("a", "b"), m(17).apply((Playback) () -> tr));
		// update switches tracks between tr and null, and the expected list needs tr in place when
		// the adapter reads it.
		assertEquals(asList("a", "b"), m(8).apply(new session.Session() { public void update() { tracks = tracks == null ? tr : null; } }));
		// Consuming an executor shuts it down.
		ExecutorService e = Executors.newSingleThreadExecutor(); m(0).accept(e); assertTrue(e.isShutdown());
		assertThrows(NullPointerException.class, () -> m(18).accept(new Handle(null)));
		// Only CLOSED is rejected; null passes like OPEN.
		assertEquals(asList(false, true, true), asList(m(0).test(status.Status.CLOSED), m(0).test(status.Status.OPEN), m(0).test(null)));
	}
}
