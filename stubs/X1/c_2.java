// Stand-in for the injection library's instance holder.
package X1; public final class c_2 implements b_2 { public final Object U; public c_2(Object u) { U = u; } public Object get() { return U; } }
