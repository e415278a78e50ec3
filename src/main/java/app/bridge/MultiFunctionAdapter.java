/*
 * Implements nine callback interfaces in one class, with an integer kind fixed at construction
 * choosing the behavior in the methods that switch on it; getConstructor, onSurfaceRequested and
 * test ignore kind. parseKey turns a serialized Tink key into a key object after checking its type
 * URL, version and sizes. createExtractors returns a fresh single-extractor array, apply maps
 * values such as tracks, tuples and holders, and accept consumes events, handles or executors. No
 * state exists beyond kind.
 */
package app.bridge;

import extractors.AudioExtractor;
import extractors.FrameExtractor;
import extractors.FlaggedExtractor;
import extractors.StreamExtractor;
import extractors.WrappedExtractor;
import extractors.ExtractorOptions;

import audio.DefaultExtractor;

import session.Session;

import common.AesCtrHmacAeadParametersBuilder;

import playback.Handle;
import playback.Playback;

import lists.ItemLists;
import lists.ItemList;
import lists.ItemListTransform;

import aead.Variant;
import aead.AesCtrHmacAeadParameters;
import aead.HmacVariants;
import aead.AesEaxParameters;
import aead.AesEaxVariants;
import aead.AesGcmParameters;
import aead.AesGcmVariants;
import aead.AesGcmSivParameters;
import aead.AesGcmSivVariants;
import aead.ChaCha20Poly1305Keys;
import aead.ChaCha20Variants;
import aead.XChaCha20Variants;
import aead.XChaCha20Keys;

import extraction.Condition;
import extraction.Extractor;
import extraction.ExtractorsFactory;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.concurrent.ExecutorService;

import layout.Layout;

import camera.ResultSink;
import camera.SurfaceRequest;

import loader.ConstructorSupplier;

import producers.Producer;

import reactive.ValueConsumer;
import reactive.ValueTest;

import timing.TimestampShifter;
import timing.ValueFunction;

import serialization.ProtoKeyReader;
import serialization.SerializedKey;

import keymodel.CryptoKey;

import bytes.ByteUtil;

import formats.Formats;
import formats.Tuple;

import app.log.Logger;

import events.Event;

import values.ValueHolder;

import futures.CompletedFuture;
import futures.Transformer;

import executors.Threads;

import surfaces.SurfaceReleaser;

import status.Status;

import crypto.AesCtrHmacBuilder;

import keys.KeyBuilder;

public final class MultiFunctionAdapter implements ConstructorSupplier, Producer, ExtractorsFactory, ResultSink, ValueConsumer, ValueTest, ValueFunction, ProtoKeyReader, Condition {
    /**
     * Methods that switch on kind send every value they do not list to their default branch, so
     * for example kind 2 passed to apply returns a tuple's second element.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    // Loads the FLAC extractor only when the native FLAC library is present
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Both classes are looked up by name, so this compiles without them; a missing class
        // throws ClassNotFoundException rather than returning null. The returned constructor takes
        // a single int.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        // Null tells the caller that the library class exists but reports itself unavailable.
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Logs the event through its string form as the single %s argument.
            case 11:
                Object[] args = {(Event) obj};
                Logger.INSTANCE.getClass();
                Logger.log("%s", args);
                break;
            // Only dereferences the handle's target, which throws NullPointerException when it is
            // null; nothing else happens.
            case 18:
                ((Handle) obj).target.getClass();
                break;
            // Any other kind treats the value as an ExecutorService and shuts it down, which lets
            // submitted tasks finish but accepts no new ones.
            default:
                ((ExecutorService) obj).shutdown();
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return obj;
            case 1:
                // Kinds 1 and 14 wrap the holder's value in a one-element list.
                return ItemLists.of(((ValueHolder) obj).value);
            case 8:
                Session session = (Session) obj;
                // The session is updated before its tracks are read, so the mapped list reflects
                // that update.
                session.update();
                // Each track is mapped through a kind-19 adapter to its Layout value, and the
                // result is copied into its own list.
                return ItemLists.copyOf(ItemListTransform.transform(session.tracks.items, new MultiFunctionAdapter(19)));
            case 14:
                return ItemLists.of(((ValueHolder) obj).value);
            case 15:
                // The argument is ignored; instances built with the Transformer constructor also
                // return this.
                return CompletedFuture.EMPTY;
            case 16:
                ((Extractor) obj).getClass();
                // Yields the extractor's simple class name; a null argument throws
                // NullPointerException.
                return ((Extractor) obj).getClass().getSimpleName();
            case 17:
                Playback playback = (Playback) obj;
                // Same track mapping as kind 8, but it reads the playback's tracks and runs no
                // update first.
                return ItemLists.copyOf(ItemListTransform.transform(playback.getTracks().items, new MultiFunctionAdapter(19)));
            case 19:
                return ((Layout) obj).value;
            case 20:
                // Kind 20 takes a tuple's first element; the default branch takes its second.
                return ((Tuple) obj).first;
            default:
                return ((Tuple) obj).second;
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call builds new extractor instances in a new one-element array, so results are
        // never shared between callers.
        switch (this.kind) {
            case 2:
                return new Extractor[]{new AudioExtractor()};
            case 3:
                return new Extractor[]{new FrameExtractor()};
            case 4:
                return new Extractor[]{new FlaggedExtractor(0)};
            case 5:
                return new Extractor[]{new StreamExtractor()};
            case 6:
                // Kind 6 builds a configured extractor with a zero timestamp shift and the default
                // formats and list options.
                return new Extractor[]{new WrappedExtractor(1, 1, Formats.DEFAULT, new TimestampShifter(0L), new ExtractorOptions(0, ItemList.DEFAULT, 0))};
            default:
                // Any kind other than 2 to 6 gets the default extractor.
                return new Extractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public final CryptoKey parseKey(SerializedKey request) throws GeneralSecurityException {
        // Kinds 23 to 27 and the default branch each parse one AEAD key type; the type URL is
        // checked before any bytes are decoded, and a mismatch throws IllegalArgumentException
        // rather than GeneralSecurityException.
        switch (this.kind) {
            case 23:
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                try {
                    // Decoding uses the empty extension registry; only
                    // InvalidProtocolBufferException is caught below, so the
                    // GeneralSecurityException checks inside the try pass straight to the caller.
                    AesCtrHmacAeadKey keyProto = AesCtrHmacAeadKey.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    // Only key format version 0 is accepted; any other version fails before sizes
                    // are looked at.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesCtrHmacAeadParametersBuilder aesCtrHmacAeadParametersBuilder = new AesCtrHmacAeadParametersBuilder(7);
                    // The fields start cleared and are filled only after each check passes.
                    aesCtrHmacAeadParametersBuilder.aesKeySize = null;
                    aesCtrHmacAeadParametersBuilder.hmacKeySize = null;
                    aesCtrHmacAeadParametersBuilder.tagSize = null;
                    aesCtrHmacAeadParametersBuilder.hashType = null;
                    aesCtrHmacAeadParametersBuilder.variant = Variant.DEFAULT;
                    int size = keyProto.getAesCtrKey().getKeyValue().size();
                    // AES-CTR accepts 16, 24 or 32 key bytes; a 20-byte key throws
                    // InvalidAlgorithmParameterException.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                    }
                    aesCtrHmacAeadParametersBuilder.aesKeySize = size;
                    int size2 = keyProto.getHmacKey().getKeyValue().size();
                    // The HMAC key may be any length of 16 bytes or more, and the tag any size of
                    // 10 or more; for example, a 32-byte key with a 16-byte tag passes, while an
                    // 8-byte tag throws.
                    if (size2 < 16) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", size2));
                    }
                    aesCtrHmacAeadParametersBuilder.hmacKeySize = size2;
                    int size3 = keyProto.getHmacKey().getParams().getTagSize();
                    if (size3 < 10) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", size3));
                    }
                    aesCtrHmacAeadParametersBuilder.tagSize = size3;
                    // Hash type and output variant are translated from the proto enums by helper
                    // classes.
                    aesCtrHmacAeadParametersBuilder.hashType = HmacVariants.toHashType(keyProto.getHmacKey().getParams().getHash());
                    aesCtrHmacAeadParametersBuilder.variant = HmacVariants.toVariant((OutputPrefixType) request.outputPrefixType);
                    // The finished parameters are then paired with both key byte strings and the
                    // ID requirement in a second builder.
                    AesCtrHmacAeadParameters parameters = aesCtrHmacAeadParametersBuilder.build();
                    AesCtrHmacBuilder aesCtrHmacBuilder = new AesCtrHmacBuilder(6, false);
                    aesCtrHmacBuilder.aesKeyBytes = null;
                    aesCtrHmacBuilder.hmacKeyBytes = null;
                    aesCtrHmacBuilder.idRequirement = null;
                    aesCtrHmacBuilder.parameters = parameters;
                    // Raw key bytes are copied out of the proto and wrapped as secret bytes before
                    // being stored.
                    aesCtrHmacBuilder.aesKeyBytes = new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyProto.getAesCtrKey().getKeyValue().toByteArray()));
                    aesCtrHmacBuilder.hmacKeyBytes = new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyProto.getHmacKey().getKeyValue().toByteArray()));
                    // The ID requirement comes from the request unchanged.
                    aesCtrHmacBuilder.idRequirement = (Integer) request.idRequirement;
                    return aesCtrHmacBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    // Malformed proto bytes surface as GeneralSecurityException.
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
            case 24:
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKey keyProto = AesEaxKey.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // AES-EAX takes 16, 24 or 32 key bytes and a 12- or 16-byte IV; the tag size
                    // is fixed at 16.
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }
                    int ivSize = keyProto.getParams().getIvSize();
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }
                    Variant variant = AesEaxVariants.toVariant((OutputPrefixType) request.outputPrefixType);
                    AesEaxParameters aesEaxParameters = new AesEaxParameters(keySize, ivSize, 16, variant);
                    // KeyBuilder is shared by the EAX, GCM and GCM-SIV branches, each with its own
                    // constructor number and build method.
                    KeyBuilder keyBuilder = new KeyBuilder(23, false);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = aesEaxParameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.keyBytes = new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyBytes));
                    keyBuilder.idRequirement = (Integer) request.idRequirement;
                    return keyBuilder.buildAesEaxKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 25:
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey keyProto = AesGcmKey.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }
                    Variant variant = AesGcmVariants.toVariant((OutputPrefixType) request.outputPrefixType);
                    // GCM fixes the IV at 12 bytes and the tag at 16; only the key size comes from
                    // the proto.
                    AesGcmParameters aesGcmParameters = new AesGcmParameters(keySize, 12, 16, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(24, false);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = aesGcmParameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.keyBytes = new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyBytes));
                    keyBuilder.idRequirement = (Integer) request.idRequirement;
                    return keyBuilder.buildAesGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 26:
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKey keyProto = AesGcmSivKey.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    // GCM-SIV differs from the other AES branches by rejecting 24-byte keys.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
                    }
                    Variant variant = AesGcmSivVariants.toVariant((OutputPrefixType) request.outputPrefixType);
                    // Only key size and variant make up the GCM-SIV parameters here.
                    AesGcmSivParameters aesGcmSivParameters = new AesGcmSivParameters(keySize, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(25, false);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = aesGcmSivParameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.keyBytes = new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyBytes));
                    keyBuilder.idRequirement = (Integer) request.idRequirement;
                    return keyBuilder.buildAesGcmSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 27:
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key keyProto = ChaCha20Poly1305Key.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // No key length is checked in this branch; the bytes, variant and ID
                    // requirement go straight to ChaCha20Poly1305Keys.create.
                    Variant variant = ChaCha20Variants.toVariant((OutputPrefixType) request.outputPrefixType);
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    return ChaCha20Poly1305Keys.create(variant, new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyBytes)), (Integer) request.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            default:
                // The default branch, reached for any kind other than 23 to 27, parses
                // XChaCha20-Poly1305 keys the same way as the ChaCha20 branch.
                if (!((String) request.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305Key keyProto = XChaCha20Poly1305Key.parseFrom((ByteString) request.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Variant variant = XChaCha20Variants.toVariant((OutputPrefixType) request.outputPrefixType);
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    return XChaCha20Keys.create(variant, new keys.SecretKeyBytes(18, ByteUtil.wrapSecret(keyBytes)), (Integer) request.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // The texture is created with texture name 0 and given the requested resolution as its
        // default buffer size, so buffers queued to the surface match the request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface is handed over with the main-thread executor and a SurfaceReleaser that
        // holds both the surface and its texture and receives the result callback on that
        // executor.
        surfaceRequest.provideSurface(surface, Threads.mainThreadExecutor(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
    public final boolean test(Object obj) {
        // True for every status except CLOSED, including null.
        return ((Status) obj) != Status.CLOSED;
    }

    public MultiFunctionAdapter(Transformer transformer) {
        // The transformer is ignored; instances from this constructor behave as kind 15, so apply
        // returns CompletedFuture.EMPTY.
        this.kind = 15;
    }
}
