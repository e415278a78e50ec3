// Stand-in for the media library's extractor factory.
package extraction; public interface ExtractorsFactory { Extractor[] createExtractors(); }
