// Stand-in for the media library's manifest parser: a plain reader of the document's elements.
package manifest;
import java.io.IOException; import java.util.*; import org.xmlpull.v1.XmlPullParser; import org.xmlpull.v1.XmlPullParserException;
public class ManifestReader {
  public static class Element { public String name, text = ""; public final Map<String, String> attributes = new LinkedHashMap<>(); public final List<Element> children = new ArrayList<>(); }
  public static class Manifest { public final String baseUri; public final Element root; Manifest(String baseUri, Element root) { this.baseUri = baseUri; this.root = root; } }
  final String baseUri;
  public ManifestReader(String baseUri) { this.baseUri = baseUri; }
  /**
   * Returns a generic element tree with each element's text trimmed, whereas the library's parser
   * builds its own typed manifest model.
   */
  public Manifest read(XmlPullParser p) throws XmlPullParserException, IOException {
    Deque<Element> open = new ArrayDeque<>(); Element root = null;
    for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
      if (t == XmlPullParser.START_TAG) {
        Element e = new Element(); e.name = p.getName();
        for (int i = 0; i < p.getAttributeCount(); i++) e.attributes.put(p.getAttributeName(i), p.getAttributeValue(i));
        if (open.isEmpty()) root = e; else open.peek().children.add(e);
        open.push(e);
      } else if (t == XmlPullParser.END_TAG) { Element e = open.pop(); e.text = e.text.trim(); }
      else if (t == XmlPullParser.TEXT && !open.isEmpty()) open.peek().text += p.getText();
    }
    if (root == null) throw new XmlPullParserException("No root element", p, null);
    return new Manifest(baseUri, root);
  }
}
