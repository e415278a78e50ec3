// Stand-in for the media library's player.
package playback; public interface Playback { Tracks getTracks(); }
