// Stand-in for the crypto library's AES-CTR-HMAC key builder.
package crypto;
import aead.AesCtrHmacAeadParameters; import keys.SecretKeyBytes; import keymodel.CryptoKey; import java.security.GeneralSecurityException;
public final class AesCtrHmacBuilder {
    public final int kind; public SecretKeyBytes aesKeyBytes, hmacKeyBytes; public Integer idRequirement; public AesCtrHmacAeadParameters parameters;
    public AesCtrHmacBuilder(int kind, boolean unused) { this.kind = kind; }
    /**
     * Unset parameters end in a NullPointerException in this stub, while the crypto library's
     * builder throws GeneralSecurityException for a build without parameters.
     */
    public CryptoKey build() throws GeneralSecurityException { return new CryptoKey(parameters, idRequirement, new int[]{parameters.keySize, parameters.hmacKeySize}, aesKeyBytes, hmacKeyBytes); }
}
