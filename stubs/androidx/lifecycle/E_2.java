// Stand-in for the crypto library's secret key bytes.
package androidx.lifecycle;
public final class E_2 {
    public final int kind; private final byte[] bytes;
    public E_2(int kind, byte[] bytes) { this.kind = kind; this.bytes = bytes; }
    public int size() { return bytes.length; }
}
