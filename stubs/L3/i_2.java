// Stand-in for a BLE library dependency type.
package L3; public interface i_2 {}
