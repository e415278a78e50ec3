// Stand-in for the media library's source of long values.
package O0; public interface n_2 { boolean next(); long getValue(); long getNextLong(); }
