// Stand-in for the engine's key-event answer state.
package W3; public final class E_2 { public int c; public boolean b; public Object d, e; }
