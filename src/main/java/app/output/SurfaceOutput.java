/*
 * Mutable holder for a close FutureResult, null until assigned.
 */
package app.output;

public class SurfaceOutput {
    public concurrent.FutureResult closeFuture;
}
