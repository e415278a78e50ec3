/*
 * Result type that carries one CameraOutput.
 */
package app.resolution;

import app.output.CameraOutput;

public class UnsupportedOutput {
    public final CameraOutput output;

    public UnsupportedOutput(CameraOutput output) {
        this.output = output;
    }
}
