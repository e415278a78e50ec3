// Stand-in for a BLE library helper built from a name and two dependencies.
package J3; public final class k_2 { public final String a; public final O3.v_2 b; public final q4.g_2 c; public k_2(String a, O3.v_2 b, q4.g_2 c) { this.a = a; this.b = b; this.c = c; } }
