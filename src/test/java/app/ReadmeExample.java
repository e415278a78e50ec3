/*
 * Runs several adapters end to end under Robolectric and prints what each one returns: Bluetooth
 * permission providers, a Tink AES-GCM key parse, a request header, a WebVTT cue parsed from MP4
 * boxes and a rotated size.
 */
package app;
import android.content.Context; import android.util.Size;
import app.bridge.*; import app.format.MediaFormat; import app.media.MultiFactory; import app.provider.*; import app.util.DispatchTask;
import com.google.crypto.tink.proto.*; import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.util.*; import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.*;
/** The README's example: `mvn -B -q test -Dtest=ReadmeExample -Dsurefire.failIfNoSpecifiedTests=false`. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
  static byte[] box(String type, byte[] body) {
    // Builds a box from a 4-byte big-endian size, a 4-byte type and the body. Only the lowest size
    // byte is written, so a box must stay under 256 bytes, and type must be 4 ASCII characters.
    byte[] r = new byte[8 + body.length]; r[3] = (byte) r.length;
    System.arraycopy(type.getBytes(), 0, r, 4, 4); System.arraycopy(body, 0, r, 8, body.length); return r;
  }
  @Test public void run() throws Exception {
    inject.InstanceHolder context = new inject.InstanceHolder(RuntimeEnvironment.getApplication());
    ServiceProvider targetSdk = new ServiceProvider(context, 2), neverForLocation = new ServiceProvider(context, 1);
    System.out.println("target SDK " + targetSdk.get() + ", scan permissions " + Arrays.deepToString((Object[]) new PermissionProvider(targetSdk, neverForLocation, 1).get())
        + ", connect permissions " + Arrays.deepToString((Object[]) new BluetoothProvider(targetSdk, 2).get()));
    ByteString key = AesGcmKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[16])).build().toByteString();
    // The serialized key carries the TINK output prefix and id requirement 42, which the print
    // below reads back as idRequirement.
    keymodel.CryptoKey gcm = new MultiFunctionAdapter(25).parseKey(new serialization.SerializedKey("type.googleapis.com/google.crypto.tink.AesGcmKey", key, OutputPrefixType.TINK, 42));
    System.out.println("AES-GCM key: " + gcm.parameters.keySize + "-byte key, " + gcm.parameters.ivSize + "-byte IV, variant " + gcm.parameters.variant + ", id " + gcm.idRequirement);
    DispatchTask request = new DispatchTask(7, "example/1.0", "1234");
    request.addHeader("Transport", "RTP/AVP;unicast");
    System.out.println("headers: " + ((DispatchTask) request.target).target);
    // The 18-byte text makes the payl box 26 bytes and the vttc box around it 34 bytes.
    byte[] sample = box("vttc", box("payl", "Hello <i>there</i>".getBytes()));
    List<Object> cues = new ArrayList<>();
    // cues::add collects results in order, and the first result is a TimedCues whose first cue
    // holds the text.
    new MultiFactory(0).createParser(new MediaFormat("application/x-mp4-vtt", null)).parse(sample, 0, sample.length, new subtitle.ParseOptions(), cues::add);
    System.out.println("cue text: " + ((text.CueItem) ((subtitle.TimedCues) cues.get(0)).cues.get(0)).text);
    System.out.println("640x480 turned 90 degrees: " + ImageRotations.rotateSize(new Size(640, 480), 90));
  }
}
