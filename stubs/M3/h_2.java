// Stand-in for a BLE library helper built on the location-services status.
package M3; public final class h_2 { public final O3.v_2 a; public final location.LocationServicesStatus b; public h_2(O3.v_2 a, location.LocationServicesStatus b) { this.a = a; this.b = b; } }
