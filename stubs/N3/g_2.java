// Stand-in for the ML library's delegate.
package N3; public class g_2 {}
