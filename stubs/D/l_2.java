// Stand-in for the camera library's target-name and target-class options.
package D; import z.g_2; public class l_2 { public static final g_2 b = new g_2("target.name"), c = new g_2("target.class"); }
