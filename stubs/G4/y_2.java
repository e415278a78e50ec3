// Stand-in for the ML library's wrapper around a delegate.
package G4; public class y_2 { public final N3.g_2 a; public y_2(N3.g_2 a) { this.a = a; } }
