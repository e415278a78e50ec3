// Stand-in for the futures library's immediate future.
package future; public final class FutureUtils { public static result.Output immediate(Object v) { concurrent.FutureResult f = new concurrent.FutureResult(); f.set(v); return f; } }
