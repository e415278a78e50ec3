// Stand-in for the media library's TTML subtitle parser.
package app.ttml; import subtitle.ParseOptions; import util.ResultConsumer;
public class TtmlParser implements app.subtitle.CueParser { public TtmlParser() {} public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("TTML"); } public int getTypeId() { return 1; } }
