/*
 * Immutable named output whose toString prints only the name; OutputTypes.of reads its null type
 * as UNDEFINED.
 */
package app.output;

import app.featuregroup.OutputType;

/**
 * A session output; a null type is one the feature groups don't know.
 */
public class CameraOutput {
    public final String name;
    public final OutputType type;

    public CameraOutput(String name, OutputType type) {
        this.name = name;
        this.type = type;
    }

    public String toString() {
        return name;
    }
}
