// Stand-in for the BLE library's location-services status.
package O3; public interface o_2 {}
