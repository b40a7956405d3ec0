package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * The AES key of the trade session (a random 16-character key, kept after the trade password is
 * verified) and the decryption of the encrypted "data" of a partly encrypted response.
 * <p>
 * A payload is Base64 (no padding, no wrap) of AES/CBC/PKCS5Padding over the UTF-8 JSON, with the
 * key's UTF-8 bytes as key and IV.
 */
public class AesUtils {
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int KEY_LENGTH = 16;

    private static volatile String key = "";

    public static String generateRandomKey() {
        StringBuilder sb = new StringBuilder(KEY_LENGTH);
        for (int i = 0; i < KEY_LENGTH; i++) {
            sb.append(KEY_CHARS.charAt(AesCipher.random.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String newKey) {
        key = newKey == null ? "" : newKey;
    }

    public static void clear() {
        key = "";
    }

    /**
     * The kept key encrypted with itself, for a web page that must prove it got the session's key.
     */
    public static String getCipher() throws GeneralSecurityException {
        return key.isEmpty() ? "" : encrypt(key, key);
    }

    /**
     * Checks the trade credentials built from the password and the kept key: none built, or no key
     * kept, fails the authorisation.
     */
    public static void verify(String credentials) throws GeneralSecurityException {
        if (credentials == null || credentials.isEmpty() || key.isEmpty()) {
            throw new GeneralSecurityException("trade credentials are empty");
        }
    }

    public static String encrypt(String plain, String aesKey) throws GeneralSecurityException {
        byte[] k = aesKey.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = AesCipher.Encryptor.encryptCbc(k, k, plain.getBytes(StandardCharsets.UTF_8));
        return new String(AesCipher.Encryptor.base64Encode(encrypted), StandardCharsets.UTF_8);
    }

    public static String decrypt(String encrypted, String aesKey) throws GeneralSecurityException {
        byte[] k = aesKey.getBytes(StandardCharsets.UTF_8);
        byte[] raw = AesCipher.Decryptor.base64Decode(encrypted.getBytes(StandardCharsets.UTF_8));
        return new String(AesCipher.Decryptor.decryptCbc(k, k, raw), StandardCharsets.UTF_8);
    }
}
