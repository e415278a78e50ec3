package app.common;
import android.util.Log; import app.subtitle.CueParser; import java.util.List; import subtitle.ParseOptions; import util.ResultConsumer;
// Logs lookups; as a parser it is the PGS one (kind 17) or the VobSub one (from its init data), whose bitmap decoding lives outside this project.
public class MultiHelper implements CueParser {
    public final int kind; final List initData;
    public MultiHelper(int kind) { this.kind = kind; initData = null; }
    public MultiHelper(List initData) { kind = 0; this.initData = initData; }
    public void log(String fmt, Object[] args) { Log.v("MultiHelper", String.format(fmt, args)); }
    public void parse(byte[] d, int o, int n, ParseOptions p, ResultConsumer c) { throw new UnsupportedOperationException("bitmap subtitles"); }
    public int getTypeId() { return 2; }
}
