// Stand-in for a BLE library helper built from a Context.
package B4; public final class i_2 { public final android.content.Context a; public i_2(android.content.Context a) { this.a = a; } }
