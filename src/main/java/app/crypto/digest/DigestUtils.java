/*
 * Computes SHA-256 digests of strings, either as raw bytes or as hex text. Every hashing path asks
 * for a fresh MessageDigest, so no digest state is shared between calls or threads.
 */
package app.crypto.digest;

import codec.Hex;
import codec.StringEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static MessageDigest getInstance(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Rewraps the checked lookup failure as an unchecked exception, so callers need no
            // throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    public static MessageDigest sha256Instance() {
        return getInstance("SHA-256");
    }

    public static byte[] sha256Bytes(String raw) {
        return digestBytes(StringEncoding.getBytes(raw));
    }

    public static byte[] digestBytes(byte[] bytes) {
        MessageDigest digest = sha256Instance();
        return digest.digest(bytes);
    }

    public static String sha256Hex(String raw) {
        return Hex.encodeHexString(sha256Bytes(raw));
    }
}
