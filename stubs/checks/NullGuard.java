// Stand-in for the reactive library's null check.
package checks; public class NullGuard { public static Object check(Object o) { if (o == null) throw new NullPointerException(); return o; } }
