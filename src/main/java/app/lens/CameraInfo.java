/*
 * Answers whether a feature set fits inside at least one group the camera reported.
 */
package app.lens;

import java.util.*;

/**
 * A camera's facing and the feature groups it supports, as the camera reports them.
 */
public class CameraInfo {
    final int lensFacing;
    final List<Set> groups;

    public CameraInfo(int lensFacing, List<Set> groups) {
        this.lensFacing = lensFacing;
        this.groups = groups;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /**
     * For example, groups [{A,B}] accept {A} but reject {A,C}; an empty set is always supported,
     * even when there are no groups.
     */
    public boolean isSupported(Set features) {
        for (Set g : groups) {
            if (g.containsAll(features)) {
                return true;
            }
        }
        return features.isEmpty();
    }
}
