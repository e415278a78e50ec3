// Stand-in for the BLE plug-in's established connection.
package com.signify.hue.flutterreactiveble.ble; public interface EstablishConnectionResult { Object apply(Object value); }
