// Stand-in for the camera library's camera control.
package m; public class o_2 { public final java.util.List<h0_2> c = new java.util.ArrayList<>(); public void l(h0_2 x) { c.add(x); } }
