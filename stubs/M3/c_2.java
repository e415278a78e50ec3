// Stand-in for a BLE library helper built from two dependencies.
package M3; public final class c_2 { public final O3.w_2 a; public final e_2 b; public c_2(O3.w_2 a, e_2 b) { this.a = a; this.b = b; } }
