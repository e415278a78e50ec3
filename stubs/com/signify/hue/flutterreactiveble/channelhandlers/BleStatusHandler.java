// Stand-in for the BLE plug-in's status channel handler.
package com.signify.hue.flutterreactiveble.channelhandlers;
public interface BleStatusHandler { Object onTick(Long tick); static Object a(BleStatusHandler h, Long tick) { return h.onTick(tick); } }
