/*
 * Unchecked exception whose message names the unhandled int code, for example "No branch for 9".
 */
package app.bridge;

public class BranchError extends RuntimeException {
    public BranchError(int code) {
        super("No branch for " + code);
    }
}
