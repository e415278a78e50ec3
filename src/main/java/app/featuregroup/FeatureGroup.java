/*
 * Wraps a set of features, and toString prints them after "FeatureGroup", for example
 * FeatureGroup[A, B].
 */
package app.featuregroup;

import java.util.Set;

public class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }

    public String toString() {
        return "FeatureGroup" + features;
    }
}
