// Stand-in for the media library's cues with their timing.
package subtitle;
import java.util.List;
public class TimedCues {
  public final long startTimeUs, durationUs; public final List cues;
  public TimedCues(long startTimeUs, long durationUs, List cues) { this.startTimeUs = startTimeUs; this.durationUs = durationUs; this.cues = cues; }
}
