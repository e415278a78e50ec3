// Stand-in for a BLE library helper built on the operation queue.
package J3; public final class r_2 { public final ble.OperationQueue a; public r_2(ble.OperationQueue a) { this.a = a; } }
