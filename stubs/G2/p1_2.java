// Stand-in for the platform library's state check.
package G2; public final class p1_2 { public static void p(boolean b) { if (!b) throw new IllegalStateException(); } }
