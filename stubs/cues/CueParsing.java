// Stand-in for the media library's WebVTT cue settings and text parser.
package cues; import java.util.List;
public class CueParsing {
  // Settings are "name:value" words; a word whose value is not valid is ignored.
  public static void parseSettings(String settings, CueInfoBuilder b) {
    for (String word : settings.trim().split("\\s+")) {
      int c = word.indexOf(':');
      if (c <= 0) continue;
      String v = word.substring(c + 1);
      try {
        switch (word.substring(0, c)) {
          case "line" -> {
            int k = v.indexOf(',');
            if (k >= 0) { b.lineAnchor = anchor(v.substring(k + 1)); v = v.substring(0, k); }
            if (v.endsWith("%")) { b.line = percent(v); b.lineType = CueInfoBuilder.LINE_FRACTION; }
            else { b.line = Integer.parseInt(v); b.lineType = CueInfoBuilder.LINE_NUMBER; }
          }
          case "position" -> {
            int k = v.indexOf(',');
            if (k >= 0) { b.positionAnchor = anchor(v.substring(k + 1)); v = v.substring(0, k); }
            b.position = percent(v);
          }
          case "size" -> b.size = percent(v);
          case "align" -> { if (!List.of("start", "center", "middle", "end", "left", "right").contains(v)) throw new NumberFormatException(v); b.align = v; }
          case "vertical" -> { if (!v.equals("rl") && !v.equals("lr")) throw new NumberFormatException(v); b.vertical = v; }
          default -> {}
        }
      } catch (NumberFormatException e) { }
    }
  }
  static int anchor(String s) {
    return switch (s) { case "start", "line-left" -> CueInfoBuilder.ANCHOR_START; case "center", "middle" -> CueInfoBuilder.ANCHOR_MIDDLE;
      case "end", "line-right" -> CueInfoBuilder.ANCHOR_END; default -> throw new NumberFormatException(s); };
  }
  static float percent(String s) {
    if (!s.endsWith("%")) throw new NumberFormatException(s);
    float f = Float.parseFloat(s.substring(0, s.length() - 1));
    if (!(f >= 0 && f <= 100)) throw new NumberFormatException(s);
    return f / 100;
  }
  // The cue text with its tags taken out and its character references replaced.
  public static CharSequence parseText(String id, String markup, List<Object> styles) {
    // This stub ignores the id and the styles, and it only drops tags; the media library's WebVTT
    // parser turns tags and matching styles into text spans.
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < markup.length(); i++) {
      char c = markup.charAt(i);
      if (c == '<') { int e = markup.indexOf('>', i); if (e < 0) break; i = e; continue; }
      int e = c == '&' ? markup.indexOf(';', i) : -1;
      String r = e < 0 ? null : switch (markup.substring(i + 1, e)) {
        case "amp" -> "&"; case "lt" -> "<"; case "gt" -> ">"; case "nbsp" -> "\u00a0"; case "lrm" -> "\u200e"; case "rlm" -> "\u200f"; default -> null; };
      if (r == null) out.append(c); else { out.append(r); i = e; }
    }
    return out.toString();
  }
}
