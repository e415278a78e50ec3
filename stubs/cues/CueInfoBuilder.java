// Stand-in for the media library's WebVTT cue settings collector.
package cues; import android.text.Layout; import text.CueDraft;
public class CueInfoBuilder {
  public static final int LINE_FRACTION = 0, LINE_NUMBER = 1, ANCHOR_START = 0, ANCHOR_MIDDLE = 1, ANCHOR_END = 2;
  public CharSequence text; public String align = "center", vertical;
  public float line = Float.NaN, position = Float.NaN, size = 1f; public int lineType = LINE_FRACTION, lineAnchor = ANCHOR_START, positionAnchor = -1;
  public CueDraft toDraft() {
    CueDraft d = new CueDraft();
    int side = switch (align) { case "start", "left" -> ANCHOR_START; case "end", "right" -> ANCHOR_END; default -> ANCHOR_MIDDLE; };
    // The size is copied unchanged in this stub, unlike the media library's builder, which caps it
    // at the widest box that the position and its anchor leave inside the frame.
    d.text = text; d.vertical = vertical; d.line = line; d.lineType = lineType; d.lineAnchor = lineAnchor; d.size = size;
    d.alignment = side == ANCHOR_START ? Layout.Alignment.ALIGN_NORMAL : side == ANCHOR_END ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
    // Without its own setting the position and its anchor follow the text alignment.
    d.position = Float.isNaN(position) ? side * 0.5f : position;
    d.positionAnchor = positionAnchor < 0 ? side : positionAnchor;
    return d;
  }
}
