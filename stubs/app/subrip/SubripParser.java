// Stand-in for the media library's SubRip subtitle parser: hands on to media3-extractor's.
package app.subrip; import androidx.media3.extractor.text.SubtitleParser; import subtitle.Media3Cues; import subtitle.ParseOptions; import util.ResultConsumer;
public class SubripParser implements app.subtitle.CueParser { final SubtitleParser parser; public SubripParser() { parser = new androidx.media3.extractor.text.subrip.SubripParser(); } public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { Media3Cues.parse(parser, d, o, n, c); } public int getTypeId() { return 1; } }
