/*
 * Holds the FirelogOptions it was built with and has no behaviour of its own.
 */
package app.core;

public class FirelogClient {
    public final FirelogOptions options;

    public FirelogClient(FirelogOptions options) {
        this.options = options;
    }
}
