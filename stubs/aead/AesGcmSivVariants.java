// Stand-in for the crypto library's output prefix mapping of one key format.
package aead; public final class AesGcmSivVariants extends Variants {}
