/*
 * Receives one Frame together with a long index it belongs to.
 */
package app.consumer;

public interface Consumer {
    void consume(long index, app.util.Frame frame);
}
