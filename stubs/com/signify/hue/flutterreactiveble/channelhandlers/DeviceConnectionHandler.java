// Stand-in for the BLE plug-in's connection channel handler.
package com.signify.hue.flutterreactiveble.channelhandlers;
import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate;
public interface DeviceConnectionHandler { Object onUpdate(ConnectionUpdate u); static Object b(DeviceConnectionHandler h, ConnectionUpdate u) { return h.onUpdate(u); } }
