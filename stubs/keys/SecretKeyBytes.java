// Stand-in for the crypto library's secret key bytes.
package keys;
public final class SecretKeyBytes {
    public final int kind; private final byte[] bytes;
    public SecretKeyBytes(int kind, byte[] bytes) { this.kind = kind; this.bytes = bytes; }
    public int size() { return bytes.length; }
}
