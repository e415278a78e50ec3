// Stand-in for the camera library's mutable options bundle.
package cameraconfig; public class MutableOptions extends java.util.HashMap<Object, Object> {}
