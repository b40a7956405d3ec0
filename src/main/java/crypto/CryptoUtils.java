package crypto;

import java.security.GeneralSecurityException;

import app.util.HexCodec;

public class CryptoUtils {
    // 加解密内容

    /**
     * @param encodedIv 加密初始向量
     * @param content   加密内容的base64数据
     * @param key       加密KEY
     * @return 明文
     * @throws GeneralSecurityException exception
     */
    public static byte[] decrypt(String encodedIv, byte[] content, byte[] key) throws GeneralSecurityException {
        // Base64 decoding runs before decryption, the reverse of encrypt, which encodes after
        // encrypting.
        return AesCipher.Decryptor.decryptCbc(decodeIv(encodedIv), key, AesCipher.Decryptor.base64Decode(content));
    }

    /**
     * @param encodedIv 加密初始向量
     * @param content   待加密的明文
     * @param key       加密KEY
     * @return 密文的base64数据
     * @throws GeneralSecurityException exception
     */
    public static byte[] encrypt(String encodedIv, byte[] content, byte[] key) throws GeneralSecurityException {
        return AesCipher.Encryptor.base64Encode(AesCipher.Encryptor.encryptCbc(decodeIv(encodedIv), key, content));
    }

    public static StringPair emptyCredentials(String mk, String timestamp, String phoneId, String accountId, String token) throws GeneralSecurityException {
        return new StringPair("", "");
    }

    /**
     * The IV arrives as hex; a malformed string is rethrown as GeneralSecurityException, so
     * callers handle only one exception type.
     */
    public static byte[] decodeIv(String encodedIv) throws GeneralSecurityException {
        try {
            return HexCodec.fromHex(encodedIv);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
