// Stand-in for the platform library's null check.
package G2; public class e6 { public static void b(Object o) { if (o == null) throw new NullPointerException(); } }
