// Stand-in for the futures library's state check.
package checks; public class StateGuard { public static void check(String message, boolean ok) { if (!ok) throw new IllegalStateException(message); } }
