// Stand-in for the BLE plug-in's client.
package com.signify.hue.flutterreactiveble.ble;
public class ReactiveBleClient { public static Object D(EstablishConnectionResult c, android.bluetooth.BluetoothGattCharacteristic ch) { return c.apply(ch); } }
