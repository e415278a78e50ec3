// Stand-in for the platform library's local and remote module-version checks.
package C2; import android.content.Context; public interface c_2 { int a(Context context, String id); int b(Context context, String id, boolean remote); }
