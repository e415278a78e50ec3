// Stand-in for the media library's ID3 frame predicate.
package extract; public interface FrameFilter { boolean keep(String frameId); }
