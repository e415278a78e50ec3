/*
 * Returns an engine for an algorithm from a given JCA Provider, or throws.
 */
package app.crypto;

import java.security.*;

public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
