// Stand-in for the media library's MPEG audio header helpers.
package extract;
public final class FrameOps {
	/** -1 unless the two leading header bytes hold the 11-bit sync, a known version and a known layer. Those bytes carry no bitrate, so a valid start gives 0 (size not yet known). */
	public static int getFrameSize(int header16) { return (header16 & 0xFFE0) == 0xFFE0 && (header16 >> 3 & 3) != 1 && (header16 >> 1 & 3) != 0 ? 0 : -1; }
}
