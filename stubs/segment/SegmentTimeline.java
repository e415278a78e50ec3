// Stand-in for the media library's segment index.
package segment; public interface SegmentTimeline { long getTimestamp(); long getBufferedPosition(long p); long getDuration(long a, long b); long getPosition(long a, long b); long getTimeUs(long a, long b); long getSeekTime(long a, long b); Object getSource(long p); long getLatency(long d); long getRate(long a, long b); boolean isReady(); }
