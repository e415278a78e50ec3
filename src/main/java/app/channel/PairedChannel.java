/*
 * Wraps a UDP socket bound to the loopback address: Source.open binds it, getPort reports the
 * bound port and close releases it, so only local peers can reach it.
 */
package app.channel;

import app.source.SourceSpec;
import java.io.IOException;
import java.net.*;

/**
 * One end of a pair of UDP channels on the loopback address.
 */
public class PairedChannel implements DataChannel {
    public final Source source = new Source();
    public PairedChannel partner;

    /**
     * Needs open to have run first, because before that socket is null and this call throws.
     */
    public int getPort() {
        return source.socket.getLocalPort();
    }

    /**
     * Does nothing if open never ran, and a second close is ignored by DatagramSocket itself.
     */
    public void close() {
        if (source.socket != null) {
            source.socket.close();
        }
    }

    public static class Source {
        DatagramSocket socket;

        public void open(SourceSpec spec) throws IOException {
            socket =
                    new DatagramSocket(
                            new InetSocketAddress(InetAddress.getLoopbackAddress(), spec.port));
        }
    }
}
