package app.feature;

import com.google.android.gms.common.api.Status;

/**
 * Adds nothing beyond its type; handlers for StatusException also catch it.
 */
public final class FailedStatusException extends StatusException {
    /** For the given {@code status}. */
    public FailedStatusException(Status status) {
        super(status);
    }
}
