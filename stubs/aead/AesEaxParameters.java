// Stand-in for the crypto library's parameters of one AES key format.
package aead; public final class AesEaxParameters extends AeadParameters { public AesEaxParameters(int keySize, int ivSize, int tagSize, Variant variant) { super(keySize, ivSize, tagSize, variant); } }
