// Stand-in for a BLE library factory.
package q2; public final class g_2 { public final int k; public g_2(int k) { this.k = k; } }
