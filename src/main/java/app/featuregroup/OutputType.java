/*
 * Kinds of camera output; OutputTypes maps an untyped output to UNDEFINED.
 */
package app.featuregroup;

public enum OutputType {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    UNDEFINED
}
