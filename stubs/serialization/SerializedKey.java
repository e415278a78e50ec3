// Stand-in for the crypto library's serialized key.
package serialization;
import com.google.crypto.tink.proto.OutputPrefixType; import com.google.crypto.tink.shaded.protobuf.ByteString;
public final class SerializedKey {
    public final String typeUrl; public final ByteString value; public final OutputPrefixType outputPrefixType; public final Integer idRequirement;
    /**
     * Unlike Tink, this constructor never checks that idRequirement is null for a RAW prefix and
     * set for other prefixes.
     */
    public SerializedKey(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) { this.typeUrl = typeUrl; this.value = value; this.outputPrefixType = outputPrefixType; this.idRequirement = idRequirement; }
}
