// Stand-in for the media library's codec input queue.
package buffers; public interface InputBufferQueue { void start(); void queueBuffer(int index, int size, long timeUs, int flags); void queueSecureBuffer(int index, decoding.SampleCrypto info, long timeUs, int flags); void setParameters2(android.os.Bundle b); void flush(); void shutdown(); void onReset(); }
