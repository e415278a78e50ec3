// Stand-in for the crypto library's ChaCha20-Poly1305 key factory (32-byte key, 12-byte nonce).
package aead;
import keys.SecretKeyBytes; import keymodel.CryptoKey; import java.security.GeneralSecurityException;
/**
 * Checks neither key length nor ID against variant, unlike Tink's create.
 */
public final class ChaCha20Poly1305Keys { public static CryptoKey create(Variant v, SecretKeyBytes key, Integer id) throws GeneralSecurityException { return new CryptoKey(new AeadParameters(32, 12, 16, v), id, new int[]{32}, key); } }
