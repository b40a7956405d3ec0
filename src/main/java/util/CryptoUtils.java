/*
 * Provides AES in CBC mode with PKCS5 padding, plus SHA-256 hashing. encryptAes encrypts and then
 * Base64-encodes without line breaks or padding, and decryptAes undoes the two steps in reverse
 * order. Output from one therefore feeds straight into the other with the same key and IV. Both go
 * through cipherUnchecked, which lets checked security exceptions escape unwrapped.
 */
package util;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
  public static byte[] encryptAes(byte[] bytes, byte[] key, byte[] iv)
      throws GeneralSecurityException {
    // Example: 5 input bytes pad to one 16-byte block, which encodes to 22 Base64 characters once
    // the two padding characters are dropped.
    return CryptoUtils.Encryptor.encodeBase64(CryptoUtils.Encryptor.encrypt(iv, key, bytes));
  }

  public static byte[] decryptAes(byte[] message, byte[] key, byte[] iv)
      throws GeneralSecurityException {
    return CryptoUtils.Decryptor.decrypt(iv, key, CryptoUtils.Decryptor.decodeBase64(message));
  }

  public static byte[] sha256OfString(String str) {
    // getBytes without a charset encodes with the platform default charset before hashing.
    return sha256(str.getBytes());
  }

  public static class Decryptor {
    public static byte[] decodeBase64(byte[] data) {
      // The flags match encodeBase64, so the unpadded single-line form it produces decodes back.
      return Base64.decode(data, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static byte[] decrypt(byte[] vector, byte[] key, byte[] data)
        throws GeneralSecurityException {
      return cipherUnchecked(vector, key, data, "AES", "CBC", "PKCS5Padding", Cipher.DECRYPT_MODE);
    }
  }

  public static class Encryptor {
    public static byte[] encodeBase64(byte[] data) {
      return Base64.encode(data, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static byte[] encrypt(byte[] vector, byte[] key, byte[] data)
        throws GeneralSecurityException {
      return cipherUnchecked(vector, key, data, "AES", "CBC", "PKCS5Padding", Cipher.ENCRYPT_MODE);
    }
  }

  @NonNull
  public static byte[] sha256(byte[] bytes) {
    MessageDigest messageDigest;
    try {
      // Every Java platform must offer SHA-256, so the catch is not expected to run; it rethrows
      // unchecked.
      messageDigest = MessageDigest.getInstance("SHA-256");
      messageDigest.update(bytes);
      return messageDigest.digest();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

  /** Runs {@link #cipher} and rethrows any failure unchanged without declaring it. */
  public static byte[] cipherUnchecked(
      byte[] vector,
      byte[] key,
      byte[] data,
      String type,
      String keyParam,
      String padding,
      int mode) {
    try {
      return cipher(vector, key, data, type, keyParam, padding, mode);
    } catch (Throwable throwable) {
      // sneakyThrow never returns; the throw keyword only tells Java that this branch ends here.
      throw sneakyThrow(throwable);
    }
  }

  public static byte[] cipher(
      byte[] iv, byte[] key, byte[] data, String algorithm, String mode, String padding, int opmode)
      throws GeneralSecurityException {
    // AES needs a 16-byte IV and a 16, 24 or 32-byte key; other sizes make init throw a
    // GeneralSecurityException.
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
    SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
    // For both callers this forms AES/CBC/PKCS5Padding; opmode, not mode, picks encrypt or
    // decrypt.
    Cipher engine = Cipher.getInstance(algorithm + "/" + mode + "/" + padding);
    engine.init(opmode, secretKeySpec, ivParameterSpec);
    return engine.doFinal(data);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
