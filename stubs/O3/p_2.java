// Stand-in for the BLE library's location-services status below API 23.
package O3; public final class p_2 implements o_2 {}
