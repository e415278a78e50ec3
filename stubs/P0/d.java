// Stand-in for the camera library's quirk set.
package P0; public class d { public final java.util.List<Object> q; public d(java.util.List<Object> q) { this.q = q; }
public Object g(Class c) { for (Object o : q) if (c.isInstance(o)) return o; return null; } public boolean f(Class c) { return g(c) != null; } }
