// Stand-in for the camera library's mutable options bundle.
package z; public class h0_2 { private final java.util.HashMap<g_2, Object> values = new java.util.HashMap<>(); public Object f(g_2 key, Object def) { return values.getOrDefault(key, def); } public void m(g_2 key, Object value) { values.put(key, value); } }
