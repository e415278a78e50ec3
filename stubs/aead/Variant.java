// Stand-in for the crypto library's output prefix variant.
package aead; public enum Variant { TINK, CRUNCHY, NO_PREFIX; public static final Variant DEFAULT = NO_PREFIX; }
