// Stand-in for the BLE plug-in's connection update.
package com.signify.hue.flutterreactiveble.ble; public interface ConnectionUpdate {}
