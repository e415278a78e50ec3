// Stand-in for the camera library's shared device quirk set.
package E; public final class b_2 { public static final P0.d a = new P0.d(new java.util.ArrayList<>()); }
