// Stand-in for the camera library's camera state.
package status; public enum Status { OPEN, CLOSED }
