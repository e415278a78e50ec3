// Stand-in for the media library's SSA subtitle parser.
package app.ssa; import java.util.List; import subtitle.ParseOptions; import util.ResultConsumer;
public class SsaParser implements app.subtitle.CueParser { final List initData; public SsaParser(List initData) { this.initData = initData; } public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("SSA"); } public int getTypeId() { return 1; } }
