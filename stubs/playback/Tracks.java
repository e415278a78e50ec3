// Stand-in for the media library's list of track groups.
package playback; public final class Tracks { public final lists.ItemList items; public Tracks(lists.ItemList items) { this.items = items; } }
