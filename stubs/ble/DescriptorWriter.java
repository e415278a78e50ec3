// Stand-in for the BLE library's descriptor writer.
package ble; public class DescriptorWriter {}
