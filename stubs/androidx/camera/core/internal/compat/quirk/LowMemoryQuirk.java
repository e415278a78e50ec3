// Stand-in for the camera library's quirk marker.
package androidx.camera.core.internal.compat.quirk; public class LowMemoryQuirk {}
