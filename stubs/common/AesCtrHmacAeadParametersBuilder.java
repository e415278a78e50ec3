// Stand-in for the crypto library's AES-CTR-HMAC parameters builder (the IV size is 16 bytes).
package common;
import aead.*; import java.security.GeneralSecurityException;
public final class AesCtrHmacAeadParametersBuilder {
    public final int kind; public Integer aesKeySize, hmacKeySize, tagSize; public HashType hashType; public Variant variant;
    public AesCtrHmacAeadParametersBuilder(int kind) { this.kind = kind; }
    public AesCtrHmacAeadParameters build() throws GeneralSecurityException {
        if (aesKeySize == null || hmacKeySize == null || tagSize == null || hashType == null || variant == null) throw new GeneralSecurityException("AES-CTR-HMAC parameters are not all set");
        // Fixes the IV at 16 bytes and checks no sizes, unlike Tink's builder.
        return new AesCtrHmacAeadParameters(aesKeySize, hmacKeySize, 16, tagSize, hashType, variant);
    }
}
