// Stand-in for the crypto library's AES-CTR-HMAC key builder.
package crypto;
import aead.AesCtrHmacAeadParameters; import androidx.lifecycle.E_2; import keymodel.CryptoKey; import java.security.GeneralSecurityException;
public final class AesCtrHmacBuilder {
    public final int kind; public E_2 aesKeyBytes, hmacKeyBytes; public Integer idRequirement; public AesCtrHmacAeadParameters parameters;
    public AesCtrHmacBuilder(int kind, boolean unused) { this.kind = kind; }
    public CryptoKey build() throws GeneralSecurityException { return new CryptoKey(parameters, idRequirement, new int[]{parameters.keySize, parameters.hmacKeySize}, aesKeyBytes, hmacKeyBytes); }
}
