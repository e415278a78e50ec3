// Stand-in for a BLE library dependency type.
package N3; public interface e_2 {}
