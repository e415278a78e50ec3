// Stand-in for the camera library's use-case class.
package t; public class w_2 {}
