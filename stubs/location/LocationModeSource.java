// Stand-in for the location library's source of the location-services mode.
package location; import android.content.Context;
public class LocationModeSource {
  public interface Checker { boolean check(); }
  public final Context context; public final Checker checker;
  public LocationModeSource(Context context, Checker checker) { this.context = context; this.checker = checker; }
}
