/*
 * Wraps javax.crypto for symmetric ciphers whose algorithm, mode and padding are named as strings,
 * and always supplies an IV spec. runCipher and createCipher hand their arguments straight to
 * doCipher and initCipher, and each call builds a new Cipher. The nested Encryptor and Decryptor
 * fix AES/CBC/PKCS5Padding and add Base64 encoding with no padding or line breaks. A shared
 * SecureRandom supplies random bytes.
 */
package crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static SecureRandom random = new SecureRandom();

    public static byte[] runCipher(
            byte[] ivBytes,
            byte[] keyBytes,
            byte[] content,
            String algorithm,
            String mode,
            String padding,
            int opmode) throws GeneralSecurityException {

        return doCipher(ivBytes, keyBytes, content, algorithm, mode, padding, opmode);
    }

    public static Cipher createCipher(byte[] ivBytes, byte[] keyBytes,
                                      String algorithm,
                                      String mode,
                                      String padding,
                                      int opmode) throws GeneralSecurityException {

        return initCipher(ivBytes, keyBytes, algorithm, mode, padding, opmode);
    }

    public static Cipher initCipher(byte[] ivBytes, byte[] keyBytes,
                                    String algorithm,
                                    String mode,
                                    String padding,
                                    int opmode) throws GeneralSecurityException {

        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec spec = new SecretKeySpec(keyBytes, algorithm);

        // The transformation is built as algorithm/mode/padding, for example AES/CBC/PKCS5Padding.
        // An unknown name, or a key or IV of the wrong length, raises a GeneralSecurityException
        // from getInstance or init.
        Cipher cipher = Cipher.getInstance(algorithm + "/" + mode + "/" + padding);

        cipher.init(opmode, spec, ivSpec);
        return cipher;
    }

    public static byte[] doCipher(byte[] ivBytes, byte[] keyBytes,
                                  byte[] content,
                                  String algorithm,
                                  String mode,
                                  String padding,
                                  int opmode) throws GeneralSecurityException {
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec spec = new SecretKeySpec(keyBytes, algorithm);
        Cipher cipher = Cipher.getInstance(algorithm + "/" + mode + "/" + padding);
        cipher.init(opmode, spec, ivSpec);
        // The whole content is processed by one doFinal call, which also adds or strips the
        // padding.
        return cipher.doFinal(content);
    }

    /**
     * Returns n bytes from the shared SecureRandom; an n of 0 gives an empty array, and a negative
     * n throws.
     */
    public static byte[] randomBytes(int n) {
        byte[] buf = new byte[n];
        random.nextBytes(buf);
        return buf;
    }

    public static class Encryptor {

        /**
         * Returns an initialised encrypting Cipher, so callers can feed data in parts instead of
         * passing it all through encryptCbc.
         */
        public static Cipher createEncryptCipher(byte[] iv, byte[] mk) throws GeneralSecurityException {
            return createCipher(iv, mk, "AES", "CBC", "PKCS5Padding", Cipher.ENCRYPT_MODE);
        }

        public static byte[] encryptCbc(byte[] iv, byte[] mk, byte[] content) throws GeneralSecurityException {
            return runCipher(iv, mk, content, "AES", "CBC", "PKCS5Padding", Cipher.ENCRYPT_MODE);
        }

        public static byte[] base64Encode(byte[] content) {
            // The output has no '=' padding and no line breaks; base64Decode uses the same flags.
            return Base64.encode(content, Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }

    public static class Decryptor {

        public static byte[] decryptCbc(byte[] iv, byte[] mk, byte[] encryptedData) throws GeneralSecurityException {
            return runCipher(iv, mk, encryptedData, "AES", "CBC", "PKCS5Padding", Cipher.DECRYPT_MODE);
        }

        public static byte[] base64Decode(byte[] encryptedData) {
            return Base64.decode(encryptedData, Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
