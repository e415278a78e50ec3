// Stand-in for a BLE library helper built on a scheduler.
package N3; public final class c_2 { public final reactive.Scheduler a; public c_2(reactive.Scheduler a) { this.a = a; } }
