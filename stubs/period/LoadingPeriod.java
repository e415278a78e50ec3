// Stand-in for the media library's period that prepares several wrapped periods.
package period; import source.GroupArray;
public class LoadingPeriod {
  public interface Callback { void onPrepared(LoadingPeriod p); void onContinueLoading(LoadingPeriod p); }
  public interface Wrapper { void prepare(); GroupArray getGroups(); }
  public final Callback callback; public final Wrapper[] wrappers; public int pendingCount; public GroupArray trackGroups;
  public LoadingPeriod(Callback callback, Wrapper... wrappers) { this.callback = callback; this.wrappers = wrappers; pendingCount = wrappers.length; }
}
