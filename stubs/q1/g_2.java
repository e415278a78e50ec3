// Stand-in for the media library's resettable part.
package q1; public interface g_2 { void reset(); }
