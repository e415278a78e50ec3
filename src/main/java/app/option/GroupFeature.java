/*
 * Immutable feature with a display name; findMissing compares its needs field with the output
 * types of a session.
 */
package app.option;

import app.featuregroup.OutputType;

/**
 * A feature a session can ask for; `needs` is the output type it depends on, or null.
 */
public class GroupFeature {
    public final String name;
    public final OutputType needs;

    public GroupFeature(String name, OutputType needs) {
        this.name = name;
        this.needs = needs;
    }

    public String toString() {
        return name;
    }
}
