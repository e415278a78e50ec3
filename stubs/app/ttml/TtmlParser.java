// Stand-in for the media library's TTML subtitle parser: hands on to media3-extractor's.
package app.ttml; import androidx.media3.extractor.text.SubtitleParser; import subtitle.Media3Cues; import subtitle.ParseOptions; import util.ResultConsumer;
public class TtmlParser implements app.subtitle.CueParser { final SubtitleParser parser; public TtmlParser() { parser = new androidx.media3.extractor.text.ttml.TtmlParser(); } public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { Media3Cues.parse(parser, d, o, n, c); } public int getTypeId() { return 1; } }
