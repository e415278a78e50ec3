// Hands bytes to a media3-extractor subtitle parser and its cues on as TimedCues of CueItems; media3's unset values keep CueDraft's defaults.
package subtitle; import androidx.media3.common.text.Cue; import androidx.media3.common.util.Consumer; import androidx.media3.extractor.text.CuesWithTiming; import androidx.media3.extractor.text.SubtitleParser; import java.util.ArrayList; import java.util.List; import text.CueDraft; import text.CueItem; import util.ResultConsumer;
public class Media3Cues implements Consumer<CuesWithTiming> {
  final ResultConsumer output;
  Media3Cues(ResultConsumer output) { this.output = output; }
  public static void parse(SubtitleParser parser, byte[] d, int o, int n, ResultConsumer c) { parser.parse(d, o, n, SubtitleParser.OutputOptions.allCues(), new Media3Cues(c)); }
  public void accept(CuesWithTiming t) {
    List<CueItem> cues = new ArrayList<>();
    for (Cue cue : t.cues) {
      CueDraft d = new CueDraft();
      // Copies only these cue fields; media3's textSize, windowColor, shearDegrees, zIndex and
      // similar settings are dropped from the output.
      d.text = cue.text; d.bitmap = cue.bitmap; d.alignment = cue.textAlignment;
      d.line = or(cue.line, d.line); d.position = or(cue.position, d.position); d.size = or(cue.size, d.size);
      d.lineType = or(cue.lineType, d.lineType); d.lineAnchor = or(cue.lineAnchor, d.lineAnchor); d.positionAnchor = or(cue.positionAnchor, d.positionAnchor);
      d.vertical = cue.verticalType == Cue.VERTICAL_TYPE_RL ? "rl" : cue.verticalType == Cue.VERTICAL_TYPE_LR ? "lr" : null;
      cues.add(d.build());
    }
    output.accept(new TimedCues(t.startTimeUs, t.durationUs, cues));
  }
  static float or(float v, float unset) { return v == Cue.DIMEN_UNSET ? unset : v; }
  static int or(int v, int unset) { return v == Cue.TYPE_UNSET ? unset : v; }
}
