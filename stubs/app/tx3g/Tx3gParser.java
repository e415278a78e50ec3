// Stand-in for the media library's TX3G subtitle parser.
package app.tx3g; import java.util.List; import subtitle.ParseOptions; import util.ResultConsumer;
public class Tx3gParser implements app.subtitle.CueParser { final List initData; public Tx3gParser(List initData) { this.initData = initData; } public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("TX3G"); } public int getTypeId() { return 2; } }
