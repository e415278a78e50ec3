// Stand-in for the reactive library's argument checks.
package validation; public class Checks { public static Object requireNonNull(Object o, String message) { if (o == null) throw new NullPointerException(message); return o; } }
