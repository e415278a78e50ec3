// Stand-in for a BLE library component type.
package E3; public interface c_2 {}
