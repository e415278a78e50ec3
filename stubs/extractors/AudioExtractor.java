// Stand-in for one of the media library's container extractors.
package extractors; public final class AudioExtractor implements extraction.Extractor {}
