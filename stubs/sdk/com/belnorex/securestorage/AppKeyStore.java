// Stand-in for the maker's secure-storage library (com.belnorex.securestorage.AppKeyStore), which no registry serves.
// It hands out AES keys by alias. The real library keeps them in the Android KeyStore; this one keeps each generated
// key in an app-private preferences file, so a key stays the same across runs of the app.
package com.belnorex.securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AppKeyStore {

    private static final String TAG = "AppKeyStore";
    private static SharedPreferences store;
    private static boolean log;

    private AppKeyStore() {
    }

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("app_key_store", Context.MODE_PRIVATE);
    }

    public static void enableLog(boolean enable) {
        log = enable;
    }

    public static void setDebug(boolean debug) {
        log = debug;
    }

    /** The key under alias; made on first use with the given algorithm and size in bits. */
    public static synchronized SecretKey getSecretKey(String alias, String algorithm, int size) {
        if (store == null) {
            throw new IllegalStateException("AppKeyStore.init was not called");
        }
        String saved = store.getString(alias, null);
        if (saved != null) {
            return new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), algorithm);
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance(algorithm);
            generator.init(size);
            SecretKey key = generator.generateKey();
            store.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            if (log) {
                Log.d(TAG, "new key " + alias + " (" + algorithm + ", " + size + ")");
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
