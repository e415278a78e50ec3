// Stand-in for the media library's transport stream extractor.
package extractors;
import formats.Formats; import timing.TimestampShifter;
public final class WrappedExtractor implements extraction.Extractor {
    public final int mode, flags; public final Formats formats; public final TimestampShifter shifter; public final ExtractorOptions options;
    public WrappedExtractor(int mode, int flags, Formats formats, TimestampShifter shifter, ExtractorOptions options) { this.mode = mode; this.flags = flags; this.formats = formats; this.shifter = shifter; this.options = options; }
}
