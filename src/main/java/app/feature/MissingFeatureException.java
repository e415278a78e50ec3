package app.feature;

import app.api.Feature;

/** Exception indicating that a feature is not available. */
public final class MissingFeatureException extends UnsupportedOperationException {

    /** The missing feature. */
    public final Feature missingFeature;

    /** For the given {@code missingFeature}. */
    public MissingFeatureException(Feature missingFeature) {
        this.missingFeature = missingFeature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + missingFeature;
    }
}
