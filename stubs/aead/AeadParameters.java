// Stand-in for the crypto library's AEAD parameters: sizes in bytes and variant.
package aead;
public class AeadParameters {
    public final int keySize, ivSize, tagSize; public final Variant variant;
    public AeadParameters(int keySize, int ivSize, int tagSize, Variant variant) { this.keySize = keySize; this.ivSize = ivSize; this.tagSize = tagSize; this.variant = variant; }
}
