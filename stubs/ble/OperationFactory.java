// Stand-in for the BLE library's operation factory.
package ble; public interface OperationFactory {}
