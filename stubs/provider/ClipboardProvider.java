// Stand-in for the clipboard library's provider.
package provider; import android.content.Context;
public class ClipboardProvider { public final Context context; public final Object cache; public ClipboardProvider(Context context, Object cache) { this.context = context; this.cache = cache; } }
