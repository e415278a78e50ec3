// Stand-in for a BLE library dependency type.
package O3; public interface v_2 {}
