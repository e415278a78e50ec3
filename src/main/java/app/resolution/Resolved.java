/*
 * Resolution result that carries the chosen FeatureGroup.
 */
package app.resolution;

import app.featuregroup.FeatureGroup;

public class Resolved {
    public final FeatureGroup featureGroup;

    public Resolved(FeatureGroup g) {
        featureGroup = g;
    }
}
