// Stand-in for the media library's WebVTT subtitle parser.
package app.webvtt; import subtitle.ParseOptions; import util.ResultConsumer;
public class WebVttParser implements app.subtitle.CueParser { public WebVttParser(int kind) {} public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("WebVTT"); } public int getTypeId() { return 1; } }
