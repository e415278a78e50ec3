// Stand-in for the media library's fixed duration.
package V0; public class v_2 implements D_2 { public final long a; public v_2(long a) { this.a = a; } }
