// Stand-in for the BLE library's operation runner.
package ble; public class OperationRunner { public final OperationFactory factory; public OperationRunner(OperationFactory factory) { this.factory = factory; } }
