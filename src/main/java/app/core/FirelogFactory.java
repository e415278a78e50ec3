/*
 * Creates a FirelogClient from the given options; the kind argument is not kept.
 */
package app.core;

public class FirelogFactory {
    public FirelogFactory(int kind) {}

    public Object create(FirelogOptions options) {
        return new FirelogClient(options);
    }
}
