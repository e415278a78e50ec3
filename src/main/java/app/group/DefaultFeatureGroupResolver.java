/*
 * Resolves a session against a CameraInfo: findMissing checks a feature's output dependency
 * against the session outputs, and resolve grows a set from the required features, keeping each
 * preferred feature only while isSupported accepts the whole set.
 */
package app.group;

import app.constants.ResolveState;
import app.featuregroup.*;
import app.lens.CameraInfo;
import app.option.GroupFeature;
import app.output.CameraOutput;
import app.resolution.*;
import app.session.SessionConfig;
import java.util.*;

/**
 * Picks a session's feature group: its required features plus each preferred one, in order, that
 * the camera still supports with them.
 */
public class DefaultFeatureGroupResolver {
    final CameraInfo camera;

    public DefaultFeatureGroupResolver(int kind, CameraInfo camera) {
        this.camera = camera;
    }

    /**
     * Null when the outputs hold the output type the feature depends on.
     */
    public static MissingRequirement findMissing(GroupFeature f, List outputs) {
        if (f.needs == null) {
            return null;
        }
        for (Object o : outputs) {
            // An untyped output counts as UNDEFINED, so a feature that needs UNDEFINED is met by
            // any untyped output.
            if (OutputTypes.of((CameraOutput) o) == f.needs) {
                return null;
            }
        }
        return new MissingRequirement(f.needs, f);
    }

    /**
     * In the INITIAL state the required features alone are checked first.
     */
    public Object resolve(
            SessionConfig config, List preferred, int startIndex, ResolveState state) {
        // A LinkedHashSet keeps the required features first and the accepted preferred ones after
        // them in list order, which is also the order FeatureGroup prints.
        Set group = new LinkedHashSet(config.requiredFeatures);
        if (state == ResolveState.INITIAL && !camera.isSupported(group)) {
            return new Unsupported();
        }
        // startIndex skips earlier preferred entries. For example, with required {A}, preferred
        // [B, C] and groups {A,B} and {A,C}, B is kept, {A,B,C} then fails and C is removed,
        // giving {A,B}.
        for (Object f : preferred.subList(startIndex, preferred.size())) {
            // For a feature already in the set, add returns false, so it is neither checked nor
            // removed.
            if (group.add(f) && !camera.isSupported(group)) {
                group.remove(f);
            }
        }
        return new Resolved(new FeatureGroup(group));
    }
}
