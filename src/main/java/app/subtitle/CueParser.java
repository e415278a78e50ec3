/*
 * Parses cues from a byte range with options and passes the results to a consumer.
 */
package app.subtitle;

import subtitle.ParseOptions;
import util.ResultConsumer;

public interface CueParser {
    void parse(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output);

    int getTypeId();
}
