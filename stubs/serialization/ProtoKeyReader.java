// Stand-in for the crypto library's key parser.
package serialization; public interface ProtoKeyReader { keymodel.CryptoKey parseKey(SerializedKey key) throws java.security.GeneralSecurityException; }
