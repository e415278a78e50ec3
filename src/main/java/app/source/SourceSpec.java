/*
 * Immutable port number for binding a socket; 0 means any free port.
 */
package app.source;

public class SourceSpec {
    public final int port;

    public SourceSpec(int port) {
        this.port = port;
    }
}
