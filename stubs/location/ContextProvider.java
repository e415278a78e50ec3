// Stand-in for the location library's context holder.
package location; public class ContextProvider { public final android.content.Context context; public ContextProvider(android.content.Context context) { this.context = context; } }
