// Stand-in for a BLE library dependency type.
package M3; public interface e_2 {}
