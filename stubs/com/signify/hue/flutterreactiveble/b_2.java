// Stand-in for one of the BLE plug-in's handler targets.
package com.signify.hue.flutterreactiveble; public class b_2 extends PluginController.Target {}
