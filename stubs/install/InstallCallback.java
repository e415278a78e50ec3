// Stand-in for the profile installer's diagnostics callback.
package install; public interface InstallCallback { void onResult(int code, Object data); void logCompressedProfile(); }
