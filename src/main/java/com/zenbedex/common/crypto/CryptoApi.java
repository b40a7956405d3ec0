/*
 * Declares native routines, backed by the crypto-jni library, for encoding and decoding strings,
 * building authorization strings and generating a random key. The static initializer loads that
 * library when the class is first initialized, so it is loaded before any native call is made.
 */
package com.zenbedex.common.crypto;

public final class CryptoApi {

    static {
        System.loadLibrary("crypto-jni");
    }

    public static native String encode(String raw, String key);

    public static native String decode(String raw, String key);

    public static native String getS2Hex(int operation, String keyHex, String s1);

    public static native String getUserAuth(int operation, String signKey, String pin, String s1, long timestamp);

    public static native String getTradeAuth(int operation, String signKey, String pin, String s1, String s2, long timestamp);

    public static native String generateRandomKey();
}
