// Stand-in for the reactive library's fatal-error check.
package checks; public final class ErrorChecks { public static void throwIfFatal(Throwable t) { io.reactivex.exceptions.Exceptions.throwIfFatal(t); } }
