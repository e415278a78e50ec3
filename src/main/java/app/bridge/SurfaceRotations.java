/*
 * Converts a Surface rotation constant to degrees and rejects anything outside 0..3; for example,
 * 3 gives 270.
 */
package app.bridge;

final class SurfaceRotations {
    /**
     * Surface.ROTATION_0..ROTATION_270 are 0..3.
     */
    static int toDegrees(int rotation) {
        if (rotation < 0 || rotation > 3) {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
        return rotation * 90;
    }
}
