/*
 * Maps an output to its type and reads a null type as UNDEFINED.
 */
package app.featuregroup;

import app.output.CameraOutput;

public final class OutputTypes {
    public static OutputType of(CameraOutput o) {
        return o.type == null ? OutputType.UNDEFINED : o.type;
    }
}
