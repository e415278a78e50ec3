// Stand-in for the futures library's shared finished (null) future.
package C; public final class l_2 { public static final result.Output W; static { P.k_2 f = new P.k_2(); f.complete(null); W = f; } }
