// Stand-in for the injection library's null check.
package checks; public final class NullChecks { public static Object checkNotNull(Object o) { return java.util.Objects.requireNonNull(o); } }
