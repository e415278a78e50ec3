// Stand-in for the crypto library's AES-CTR-HMAC proto mapping.
package aead;
import java.security.GeneralSecurityException;
public final class HmacVariants extends Variants {
    public static HashType toHashType(com.google.crypto.tink.proto.HashType h) throws GeneralSecurityException {
        try { return HashType.valueOf(h.name()); } catch (IllegalArgumentException e) { throw new GeneralSecurityException("Unable to parse HashType: " + h); }
    }
}
