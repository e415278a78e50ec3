/*
 * Names a missing dependency and what needs it; toString reads, for example, "VIDEO_CAPTURE
 * missing for stabilization".
 */
package app.resolution;

public class MissingRequirement {
    public final Object missing;
    public final Object requiredBy;

    public MissingRequirement(Object missing, Object requiredBy) {
        this.missing = missing;
        this.requiredBy = requiredBy;
    }

    public String toString() {
        return missing + " missing for " + requiredBy;
    }
}
