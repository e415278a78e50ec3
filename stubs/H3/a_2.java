// Stand-in for a BLE library helper built from an E3.c_2.
package H3; public final class a_2 { public final E3.c_2 a; public a_2(E3.c_2 a) { this.a = a; } }
