/*
 * Extractor whose constructor ignores its flags and which adds no behaviour.
 */
package androidx.media3.decoder.flac;
public class FlacExtractor implements extraction.Extractor { public FlacExtractor(int flags) {} }
