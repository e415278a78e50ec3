// Stand-in for the BLE library's location-services status.
package location; public interface LocationServicesStatus {}
