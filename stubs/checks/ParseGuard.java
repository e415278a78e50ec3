// Stand-in for the media library's argument check.
package checks; public class ParseGuard { public static void check(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); } }
