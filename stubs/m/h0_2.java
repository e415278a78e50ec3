// Stand-in for the camera library's capture callback.
package m; public class h0_2 {}
