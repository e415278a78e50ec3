// Stand-in for the reactive library's identity function.
package emitters; public final class DefaultMapper { public static final io.reactivex.functions.Function INSTANCE = io.reactivex.internal.functions.Functions.identity(); }
