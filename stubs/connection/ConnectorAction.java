// Stand-in for the BLE library's connect action: gives the connector's GATT.
package connection; public class ConnectorAction implements java.util.concurrent.Callable<Object> { final DeviceConnector c; public ConnectorAction(DeviceConnector c, int kind) { this.c = c; } public Object call() { return c.gattHolder.reference.get(); } }
