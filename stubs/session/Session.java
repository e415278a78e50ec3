// Stand-in for the media library's session that refreshes its tracks on update.
package session; public abstract class Session { public playback.Tracks tracks; public abstract void update(); }
