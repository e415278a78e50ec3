// Stand-in for the BLE plug-in's handlers: each hands the value to its target, noting which handler ran.
package com.signify.hue.flutterreactiveble;
public final class PluginController {
    public static class Target { public String by; public Object value; void take(String by, Object value) { this.by = by; this.value = value; } }
    public static void A(b_2 t, Object v) { t.take("A", v); }
    public static void k(b_2 t, Object v) { t.take("k", v); }
    public static void z(c_2 t, Object v) { t.take("z", v); }
    public static void j(b_2 t, Object v) { t.take("j", v); }
    public static void e(d t, Object v) { t.take("e", v); }
    public static void x(a_2 t, Object v) { t.take("x", v); }
    public static void i(d t, Object v) { t.take("i", v); }
    public static void h(c_2 t, Object v) { t.take("h", v); }
    public static void v(e_2 t, Object v) { t.take("v", v); }
    public static void t(e_2 t, Object v) { t.take("t", v); }
    public static void o(a_2 t, Object v) { t.take("o", v); }
}
