// Stand-in for a BLE library helper built on the operation queue.
package J3; public final class r_2 { public final D_2 a; public r_2(D_2 a) { this.a = a; } }
