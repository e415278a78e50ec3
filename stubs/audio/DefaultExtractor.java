// Stand-in for the media library's default container extractor.
package audio; public final class DefaultExtractor implements extraction.Extractor {}
