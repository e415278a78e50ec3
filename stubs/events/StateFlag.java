// Stand-in for the BLE library's state flag.
package events; public interface StateFlag { boolean isActive(); }
