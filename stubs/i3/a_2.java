// Stand-in for a camera library state object.
package i3; public class a_2 {}
