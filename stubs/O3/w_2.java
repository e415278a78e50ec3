// Stand-in for a BLE library helper.
package O3; public final class w_2 {}
