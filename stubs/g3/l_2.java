// Stand-in for the media library's event listener.
package g3; public interface l_2 { void onEvent(int type, Object data); }
