// Stand-in for the media library's time adjuster.
package R0; public interface p_2 { long identity(long value); }
