/*
 * Session request: its outputs, a required feature set and an ordered list of preferred features;
 * the constructor takes required before preferred, unlike the field order.
 */
package app.session;

import java.util.*;

public class SessionConfig {
    public final List outputs;
    public final List preferredFeatures;
    public final Set requiredFeatures;

    public SessionConfig(List outputs, Set requiredFeatures, List preferredFeatures) {
        this.outputs = outputs;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }
}
