// Stand-in for the crypto library's AES-GCM-SIV parameters (12-byte nonce, 16-byte tag).
package aead; public final class AesGcmSivParameters extends AeadParameters { public AesGcmSivParameters(int keySize, Variant variant) { super(keySize, 12, 16, variant); } }
