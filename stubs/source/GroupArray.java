// Stand-in for the media library's track group array.
package source; import common.Layout;
public class GroupArray {
  final Layout[] groups; public final int length;
  public GroupArray(Layout[] groups) { this.groups = groups.clone(); length = groups.length; }
  public Layout get(int i) { return groups[i]; }
}
