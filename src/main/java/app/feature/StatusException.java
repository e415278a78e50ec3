package app.feature;

import com.google.android.gms.common.api.Status;

/** Exception holding a {@link Status}. */
public class StatusException extends Exception {
    /** The contained {@link Status}. */
    public final Status status;

    /** For the given {@code status}. */
    public StatusException(Status status) {
        // When V is null the message ends with an empty suffix instead of the word null.
        super(status.U + ": " + (status.V == null ? "" : status.V));
        this.status = status;
    }
}
