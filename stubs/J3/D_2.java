// Stand-in for the BLE library's operation queue.
package J3; public final class D_2 { public final reactive.Scheduler a; public final a_2 b; public final k_2 c; public final javax.inject.Provider d;
public D_2(reactive.Scheduler a, a_2 b, k_2 c, javax.inject.Provider d) { this.a = a; this.b = b; this.c = c; this.d = d; } }
