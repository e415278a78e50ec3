// Stand-in for the ML library's context-bound component.
package t3; public class i_2 { public final android.content.Context a; public i_2(android.content.Context a) { this.a = a; } }
