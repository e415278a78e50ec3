// Stand-in for the camera library's scheduler.
package B; public class g_2 {}
