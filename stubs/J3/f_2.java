// Stand-in for a BLE library helper built from two dependencies.
package J3; public final class f_2 { public final N3.e_2 a; public final L3.i_2 b; public f_2(N3.e_2 a, L3.i_2 b) { this.a = a; this.b = b; } }
