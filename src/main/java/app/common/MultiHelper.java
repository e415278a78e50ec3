/*
 * Adapts a media3 SubtitleParser to CueParser and adds a verbose log helper; the constructor
 * chooses the wrapped parser, and parse passes each byte range straight through to it.
 */
package app.common;

import android.util.Log;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.pgs.PgsParser;
import androidx.media3.extractor.text.vobsub.VobsubParser;
import app.subtitle.CueParser;
import java.util.List;
import subtitle.Media3Cues;
import subtitle.ParseOptions;
import util.ResultConsumer;

/**
 * Logs lookups; as a parser it hands on to media3-extractor's: the PGS one (kind 17) or the VobSub
 * one (from its init data).
 */
public class MultiHelper implements CueParser {
    public final int kind;
    final SubtitleParser parser;

    /**
     * Always wraps a PgsParser, whatever the value of kind, which is only kept in the field.
     */
    public MultiHelper(int kind) {
        this.kind = kind;
        parser = new PgsParser();
    }

    public MultiHelper(List initData) {
        kind = 0;
        parser = new VobsubParser(initData);
    }

    /**
     * The format string and arguments go through String.format and are logged at VERBOSE under the
     * tag "MultiHelper".
     */
    public void log(String fmt, Object[] args) {
        Log.v("MultiHelper", String.format(fmt, args));
    }

    /**
     * The ParseOptions are not forwarded: Media3Cues.parse receives only the parser, the byte
     * range and the consumer.
     */
    public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) {
        Media3Cues.parse(parser, d, o, n, c);
    }

    public int getTypeId() {
        return 2;
    }
}
