/*
 * Helpers for image rotation geometry: they compose rect-to-rect matrices with rotation and
 * mirroring, read rotation and mirroring back out of a matrix, and compare or rotate sizes, with
 * degrees normalized to 0..359 before isSideways checks them.
 */
package app.bridge;

import common.Checks;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class ImageRotations {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix rectToRectMatrix(RectF source, RectF target, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        // Mapping onto the origin-centered unit square first makes the rotation and mirroring
        // below turn about the source's center.
        matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(UNIT_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Example: after postRotate(-90), atan2(-1, 0) is -pi/2, which gives -90 and is normalized
        // to 270.
        return normalizeDegrees((int) Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232d));
    }

    public static boolean isSideways(int i) {
        if (i == 90 || i == 270) {
            return true;
        }
        if (i == 0 || i == 180) {
            return false;
        }
        throw new IllegalArgumentException(TextUtil.concat("Invalid rotation degrees: ", i));
    }

    // Compares aspect ratios allowing one pixel of rounding on each side
    public static boolean isAspectRatioCompatible(Size size, Size size2) {
        float maxRatio = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
        float minRatio = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        float otherMaxRatio = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
        // Example: 640x480 spans about 1.328 to 1.338, which lies inside 4x3's range of 0.75 to
        // 2.5, so the result is true.
        return maxRatio >= (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f) && otherMaxRatio >= minRatio;
    }

    // Signed angle between the mapped axes; positive means the matrix flips the image
    public static boolean isMirrored(Matrix matrix) {
        float[] vectors = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(vectors);
        float f = vectors[0];
        float f2 = vectors[1];
        float f3 = vectors[2];
        float f4 = vectors[3];
        double lengths = Math.sqrt((f4 * f4) + (f3 * f3)) * Math.sqrt((f2 * f2) + (f * f));
        // Example: the identity gives cross -1 and angle -90, so false; postScale(-1, 1) turns
        // (1,0) into (-1,0), giving cross 1 and angle 90, so true.
        return ((float) Math.toDegrees(Math.atan2(((f * f4) - (f2 * f3)) / lengths, ((f2 * f4) + (f * f3)) / lengths))) > 0.0f;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size size, int i) {
        // The multiple-of-90 check comes first because isSideways throws on any other normalized
        // value; -90 becomes 270 and swaps width and height.
        Checks.check("Invalid rotation degrees: " + i, i % 90 == 0);
        return isSideways(normalizeDegrees(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static RectF sizeToRect(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    public static int normalizeDegrees(int i) {
        // Java's % keeps the sign, so -90 becomes 270 and 450 becomes 90.
        return ((i % 360) + 360) % 360;
    }
}
