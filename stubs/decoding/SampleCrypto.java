// Stand-in for the media library's sample crypto info.
package decoding; public class SampleCrypto { public final android.media.MediaCodec.CryptoInfo cryptoInfo; public SampleCrypto(android.media.MediaCodec.CryptoInfo c) { cryptoInfo = c; } }
