// Stand-in for the media library's DVB subtitle parser.
package app.dvb; import java.util.List; import subtitle.ParseOptions; import util.ResultConsumer;
public class DvbParser implements app.subtitle.CueParser { final List initData; public DvbParser(List initData) { this.initData = initData; } public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("DVB"); } public int getTypeId() { return 2; } }
