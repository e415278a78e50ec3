// Stand-in for the media library's cue builder.
package text; import android.graphics.Bitmap; import android.text.Layout;
public class CueDraft {
  public CharSequence text; public Layout.Alignment alignment; public String vertical; public Bitmap bitmap;
  /**
   * Unset values here are NaN, 1 and 0, unlike media3's Cue.Builder, which starts them at
   * DIMEN_UNSET and TYPE_UNSET.
   */
  public float line = Float.NaN, position = Float.NaN, size = 1f; public int lineType, lineAnchor, positionAnchor;
  public CueItem build() { return new CueItem(this); }
}
