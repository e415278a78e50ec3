/*
 * Mutable holder for a FutureResult, null until assigned.
 */
package app.output;

public class SettableFuture {
    public concurrent.FutureResult result;
}
