/*
 * Creates data channels by kind, which may throw IOException, and names another factory to fall
 * back to.
 */
package app.channel;

import java.io.IOException;

public interface ChannelFactory {
    DataChannel createChannel(int kind) throws IOException;

    ChannelFactory createFallbackFactory();
}
