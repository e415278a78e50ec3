// Stand-in for the media library's loader callback.
package source; public interface LoaderCallback { void unregister(SequenceLoader loader); }
