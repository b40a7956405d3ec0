/*
 * Encrypts a string with RSA before it is sent to the server. The public key is read as Base64
 * from InterfaceProviderService.netDomainEntity and parsed as an X.509 key. The text's UTF-8 bytes
 * are then encrypted with the SecurityKey.PADDING transformation and returned as Base64 with no
 * line breaks.
 */
package cn.belnorex.data.network.zeropocket.security;

import cn.belnorex.data.network.zeropocket.InterfaceProviderService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import android.util.Base64;

public class RSAUtil {

    /**
     * 使用 RSA-OAEPWithSHA-256AndMGF1Padding 加密
     * @param content 需要加密的内容
     * @return 加密后的内容
     * @throws Exception
     */
    public static String encrypt(String content) throws Exception {

        byte[] keyBytes = Base64.decode(InterfaceProviderService.netDomainEntity.getPublicKey(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

        // RSA with OAEP encrypts a single block, so content longer than the key size minus the
        // padding overhead makes doFinal throw.
        byte[] data = content.getBytes(StandardCharsets.UTF_8);

        Cipher cipher = Cipher.getInstance(SecurityKey.PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        byte[] dataReturn = cipher.doFinal(data);
        byte[] dataB64 = Base64.encode(dataReturn, Base64.NO_WRAP);
        return new String(dataB64);
    }
}
