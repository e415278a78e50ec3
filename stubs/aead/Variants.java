// Stand-in for the crypto library's output prefix mapping shared by the AEAD key formats.
package aead;
import com.google.crypto.tink.proto.OutputPrefixType; import java.security.GeneralSecurityException;
public class Variants {
    public static Variant toVariant(OutputPrefixType t) throws GeneralSecurityException {
        switch (t) {
            case TINK: return Variant.TINK;
            case CRUNCHY: case LEGACY: return Variant.CRUNCHY;
            case RAW: return Variant.NO_PREFIX;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + t);
        }
    }
}
