/*
 * Receives extractor output: seek information, a writer per track id and type, and a finish call.
 */
package app.extract;

public interface ExtractorSink {
    void setSeekInfo(SeekInfo info);

    TrackWriter createDefaultTarget(int id, int type);

    void finish();
}
