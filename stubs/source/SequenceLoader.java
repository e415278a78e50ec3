// Stand-in for the media library's sequence loader.
package source; public interface SequenceLoader {}
