// Stand-in for the clipboard library's settings.
package provider; import android.content.Context;
public class ProviderConfig { public final Context context; public final Object cache; public ProviderConfig(Context context, Object cache) { this.context = context; this.cache = cache; } }
