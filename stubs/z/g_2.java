// Stand-in for the camera library's option key.
package z; public class g_2 { public final String a; public g_2(String a) { this.a = a; } }
