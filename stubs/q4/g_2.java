// Stand-in for the BLE library's connection setting.
package q4; public interface g_2 {}
