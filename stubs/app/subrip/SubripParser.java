// Stand-in for the media library's SubRip subtitle parser.
package app.subrip; import subtitle.ParseOptions; import util.ResultConsumer;
public class SubripParser implements app.subtitle.CueParser { public SubripParser() {} public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("SubRip"); } public int getTypeId() { return 1; } }
