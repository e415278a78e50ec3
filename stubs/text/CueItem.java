// Stand-in for the media library's cue.
package text; import android.graphics.Bitmap; import android.text.Layout;
/**
 * Holds fewer fields than the library cue, and vertical is a string rather than an int.
 */
public class CueItem {
  public final CharSequence text; public final Layout.Alignment alignment; public final String vertical; public final Bitmap bitmap;
  public final float line, position, size; public final int lineType, lineAnchor, positionAnchor;
  CueItem(CueDraft d) {
    text = d.text; alignment = d.alignment; vertical = d.vertical; bitmap = d.bitmap; line = d.line; position = d.position; size = d.size;
    lineType = d.lineType; lineAnchor = d.lineAnchor; positionAnchor = d.positionAnchor;
  }
}
