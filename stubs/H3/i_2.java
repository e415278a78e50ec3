// Stand-in for a BLE library dependency type.
package H3; public interface i_2 {}
