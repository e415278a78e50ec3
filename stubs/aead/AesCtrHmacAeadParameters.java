// Stand-in for the crypto library's AES-CTR-HMAC parameters; keySize is the AES key's.
package aead;
public final class AesCtrHmacAeadParameters extends AeadParameters {
    public final int hmacKeySize; public final HashType hashType;
    /**
     * Takes any sizes without checks, unlike Tink, which rejects unsupported sizes.
     */
    public AesCtrHmacAeadParameters(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, HashType hashType, Variant variant) { super(aesKeySize, ivSize, tagSize, variant); this.hmacKeySize = hmacKeySize; this.hashType = hashType; }
}
