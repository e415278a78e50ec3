// Stand-in for the crypto library's key-factory engine.
package com.google.crypto.tink.shaded.protobuf; public interface D_2 { Object getKeyFactory(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException; }
