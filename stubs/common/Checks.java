// Stand-in for the camera library's argument checks.
package common; public final class Checks { public static void check(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); } }
