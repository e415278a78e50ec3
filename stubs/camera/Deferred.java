// Stand-in for the camera library's deferred value.
package camera; public class Deferred { public Object value; }
