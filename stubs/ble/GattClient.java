// Stand-in for the BLE library's GATT client; holds its event subject.
package ble; public class GattClient { public final subjects.EventSubject events = new subjects.EventSubject(); }
