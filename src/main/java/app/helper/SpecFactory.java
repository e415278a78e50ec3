/*
 * Builds a SourceSpec for a port; port 0 binds any free port.
 */
package app.helper;

import app.source.SourceSpec;

public final class SpecFactory {
    public static SourceSpec forPort(int port) {
        return new SourceSpec(port);
    }
}
