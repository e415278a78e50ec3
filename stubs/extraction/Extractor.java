// Stand-in for the media library's container extractor.
package extraction; public interface Extractor {}
