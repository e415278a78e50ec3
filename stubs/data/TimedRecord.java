// Stand-in for the media library's record with its keys.
package data; import java.util.List;
public class TimedRecord { public final List<Long> keys; public TimedRecord(List<Long> keys) { this.keys = keys; } }
