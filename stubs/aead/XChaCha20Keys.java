// Stand-in for the crypto library's XChaCha20-Poly1305 key factory (32-byte key, 24-byte nonce).
package aead;
import keys.SecretKeyBytes; import keymodel.CryptoKey; import java.security.GeneralSecurityException;
/**
 * Checks neither key length nor ID against variant, unlike Tink's create.
 */
public final class XChaCha20Keys { public static CryptoKey create(Variant v, SecretKeyBytes key, Integer id) throws GeneralSecurityException { return new CryptoKey(new AeadParameters(32, 24, 16, v), id, new int[]{32}, key); } }
