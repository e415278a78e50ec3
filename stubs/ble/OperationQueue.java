// Stand-in for the BLE library's operation queue.
package ble; public final class OperationQueue { public final reactive.Scheduler a; public final GattHolder b; public final J3.k_2 c; public final javax.inject.Provider d;
public OperationQueue(reactive.Scheduler a, GattHolder b, J3.k_2 c, javax.inject.Provider d) { this.a = a; this.b = b; this.c = c; this.d = d; } }
