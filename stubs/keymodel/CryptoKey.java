// Stand-in for the crypto library's key: parameters, secret bytes and the id requirement.
package keymodel;
import aead.AeadParameters; import aead.Variant; import keys.SecretKeyBytes; import java.security.GeneralSecurityException;
public final class CryptoKey {
    public final AeadParameters parameters; public final Integer idRequirement; public final SecretKeyBytes[] secrets;
    // Each secret's length must match the size at the same place in sizes; prefixed variants need an id, NO_PREFIX takes none.
    public CryptoKey(AeadParameters parameters, Integer idRequirement, int[] sizes, SecretKeyBytes... secrets) throws GeneralSecurityException {
        for (int i = 0; i < sizes.length; i++) if (secrets[i].size() != sizes[i]) throw new GeneralSecurityException("Key size mismatch: " + secrets[i].size() + " != " + sizes[i]);
        if ((parameters.variant != Variant.NO_PREFIX) != (idRequirement != null)) throw new GeneralSecurityException("Id requirement " + idRequirement + " does not fit variant " + parameters.variant);
        this.parameters = parameters; this.idRequirement = idRequirement; this.secrets = secrets;
    }
}
