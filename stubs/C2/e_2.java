// Stand-in for the platform library's module-version chooser.
package C2; public interface e_2 { d resolvePermission(android.content.Context context, String id, c_2 checker); }
