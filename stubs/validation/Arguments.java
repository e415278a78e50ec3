// Stand-in for the reactive library's argument checks.
package validation; public final class Arguments { public static int verifyPositive(String name, int v) { if (v <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + v); return v; } }
