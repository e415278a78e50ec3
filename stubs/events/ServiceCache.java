// Stand-in for the BLE library's discovered-services cache.
package events; public class ServiceCache {}
