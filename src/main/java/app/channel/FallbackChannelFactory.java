/*
 * Builds an unpaired loopback channel bound to port 0, so the system chooses the port and getPort
 * reports it; the kind argument is never read.
 */
package app.channel;

import app.helper.SpecFactory;
import java.io.IOException;

/**
 * A single channel on any free port, without a partner; there is no further fallback.
 */
public class FallbackChannelFactory implements ChannelFactory {
    public DataChannel createChannel(int kind) throws IOException {
        PairedChannel c = new PairedChannel();
        c.source.open(SpecFactory.forPort(0));
        return c;
    }

    public ChannelFactory createFallbackFactory() {
        return null;
    }
}
