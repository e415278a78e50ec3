// Stand-in for a BLE library helper built from an H3.i_2.
package M3; public final class d { public final H3.i_2 a; public d(H3.i_2 a) { this.a = a; } }
