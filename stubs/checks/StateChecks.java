// Stand-in for the futures library's state check.
package checks; public final class StateChecks { public static void checkState(String message, boolean ok) { if (!ok) throw new IllegalStateException(message); } }
