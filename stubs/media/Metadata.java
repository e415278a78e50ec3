// Stand-in for the media library's metadata: a list of ID3 frames.
package media; public class Metadata extends java.util.ArrayList<Metadata.Entry> { public static class Entry { public final String id; public final byte[] body; public Entry(String id, byte[] body) { this.id = id; this.body = body; } } }
