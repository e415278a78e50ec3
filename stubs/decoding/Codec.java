// Stand-in for the media library's crypto configuration.
package decoding; public interface Codec {}
