/*
 * Two-valued outcome, SUCCESS or FAILURE, with no data attached.
 */
package app.api;

public enum ResultCode {
    SUCCESS,
    FAILURE
}
