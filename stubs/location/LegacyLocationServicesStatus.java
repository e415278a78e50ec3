// Stand-in for the BLE library's location-services status below API 23.
package location; public final class LegacyLocationServicesStatus implements LocationServicesStatus {}
