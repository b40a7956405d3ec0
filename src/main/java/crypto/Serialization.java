package crypto;

import com.google.gson.Gson;

import java.security.GeneralSecurityException;

import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedAuthRequest;
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedRequest;

/**
 * Builds the body of a partly encrypted trade request: the request as JSON, encrypted with one AES
 * key (AesUtils' format) into "data". The same instance gives the key that decrypts the response's
 * "data", so each call takes its own instance. Without a key of the caller's, it takes the trade
 * session's key (AesUtils), which the server got with the trade authorisation; else a random one.
 */
public class Serialization {
    private static final Gson GSON = new Gson();

    /** Makes an instance for a given key (the random key of a trade authorisation). */
    public static final Factory serializer = new Factory();

    private final String key;

    public Serialization(String key) {
        this.key = key;
    }

    public static Serialization create() {
        return new Serialization(sessionKey());
    }

    static String sessionKey() {
        String kept = AesUtils.getKey();
        return kept.isEmpty() ? AesUtils.generateRandomKey() : kept;
    }

    public static Serialization create(String key) {
        return new Serialization(key);
    }

    public static Serialization createSerializer(String key) {
        return new Serialization(key);
    }

    public static Serialization getInstance() {
        return create();
    }

    public String getKey() {
        return key;
    }

    public String key() {
        return key;
    }

    public String secretKey() {
        return key;
    }

    public String aesKey() {
        return key;
    }

    public String encryptToString(Object request) throws GeneralSecurityException {
        return AesUtils.encrypt(GSON.toJson(request), key);
    }

    public PartlyEncryptedRequest serialize(Object request) throws GeneralSecurityException {
        return new PartlyEncryptedRequest(encryptToString(request));
    }

    public PartlyEncryptedRequest encrypt(Object request) throws GeneralSecurityException {
        return serialize(request);
    }

    public PartlyEncryptedRequest encryptRequest(Object request) throws GeneralSecurityException {
        return serialize(request);
    }

    public PartlyEncryptedAuthRequest buildAuthRequest(Object request, String auth, int passwordType,
                                                       int expiration, int funcId, String authVer,
                                                       String verify) throws GeneralSecurityException {
        return new PartlyEncryptedAuthRequest(encryptToString(request), auth, passwordType, expiration,
                funcId, verify, authVer);
    }

    public PartlyEncryptedAuthRequest buildRequest(Object request, String auth, int passwordType,
                                                   int expiration, int funcId, String authVer,
                                                   String verify) throws GeneralSecurityException {
        return buildAuthRequest(request, auth, passwordType, expiration, funcId, authVer, verify);
    }

    public PartlyEncryptedAuthRequest createRequest(Object request, String auth, int passwordType,
                                                    int expiration, int funcId, String authVer,
                                                    String verify) throws GeneralSecurityException {
        return buildAuthRequest(request, auth, passwordType, expiration, funcId, authVer, verify);
    }

    public static class Factory {
        public Serialization create(String key) {
            return new Serialization(key);
        }
    }

    /** Hands out an instance with the session's key. */
    public static class SerializerHolder {
        public static Serialization get() {
            return create();
        }
    }
}
