// Stand-in for the media library's extractor configured by flags.
package extractors; public final class FlaggedExtractor implements extraction.Extractor { public final int flags; public FlaggedExtractor(int flags) { this.flags = flags; } }
