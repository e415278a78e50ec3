// Stand-in for the crypto library's byte helpers.
package bytes; public final class ByteUtil { public static byte[] wrapSecret(byte[] b) { return b.clone(); } }
