// Stand-in for the crypto library's AES key builder.
package keys;
import aead.AeadParameters; import keymodel.CryptoKey; import java.security.GeneralSecurityException;
public final class KeyBuilder {
    public final int kind; public SecretKeyBytes keyBytes; public Integer idRequirement; public AeadParameters parameters;
    public KeyBuilder(int kind, boolean unused) { this.kind = kind; }
    /**
     * A missing parameters value gives NullPointerException here, whereas the library's AES key
     * builders throw GeneralSecurityException.
     */
    CryptoKey build() throws GeneralSecurityException { return new CryptoKey(parameters, idRequirement, new int[]{parameters.keySize}, keyBytes); }
    public CryptoKey buildAesEaxKey() throws GeneralSecurityException { return build(); }
    public CryptoKey buildAesGcmKey() throws GeneralSecurityException { return build(); }
    public CryptoKey buildAesGcmSivKey() throws GeneralSecurityException { return build(); }
}
