// Stand-in for the media library's ID3v2 decoder: one entry per frame (id and body).
package id3;
import media.Metadata;
public class TagDecoder {
	final extract.FrameFilter filter;
	public TagDecoder(extract.FrameFilter filter) { this.filter = filter; }
	/**
	 * This stub does not undo unsynchronization, compression or other frame flags and keeps each
	 * body raw, unlike the media library's ID3 decoder, which undoes them and turns known frames
	 * into typed entries.
	 */
	public Metadata decode(byte[] d, int size) {
		Metadata m = new Metadata();
		int v = d[3], idLen = v == 2 ? 3 : 4, p = 10;
		if ((d[5] & 0x40) != 0 && v > 2) p += v == 4 ? sync(d, p) : 4 + num(d, p, 4);
		while (p + 2 * idLen + (v == 2 ? 0 : 2) <= size && d[p] != 0) {
			String id = new String(d, p, idLen, java.nio.charset.StandardCharsets.ISO_8859_1);
			int len = v == 4 ? sync(d, p + 4) : num(d, p + idLen, idLen), start = p + 2 * idLen + (v == 2 ? 0 : 2);
			if (len < 0 || start + len > size) break;
			if (filter == null || filter.keep(id)) m.add(new Metadata.Entry(id, java.util.Arrays.copyOfRange(d, start, start + len)));
			p = start + len;
		}
		return m;
	}
	static int num(byte[] d, int p, int n) { int r = 0; for (int i = 0; i < n; i++) r = r << 8 | d[p + i] & 0xFF; return r; }
	static int sync(byte[] d, int p) { int r = 0; for (int i = 0; i < 4; i++) r = r << 7 | d[p + i] & 0x7F; return r; }
}
