/*
 * Lazily creates one encrypted SharedPreferences, keyed by a 256-bit AES secret key fetched from
 * AppKeyStore under a fixed alias, and caches it in a static field so every module instance shares
 * it; the key is fetched only on that first call.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyProperties;

import com.belnorex.securestorage.AppKeyStore;
import com.belnorex.securestorage.EncryptedSharedPreferences;

import javax.crypto.SecretKey;

public class SecurePrefsModule {

    public Context context;

    public SecurePrefsModule(Context context) {
        this.context = context;
    }

    public static SharedPreferences securePrefs;

    public SharedPreferences getSecurePrefs() {
        if (securePrefs == null) {
            SecretKey key = AppKeyStore.getSecretKey("common_key_alias", KeyProperties.KEY_ALGORITHM_AES, 256);
            securePrefs = new EncryptedSharedPreferences(context,"belnorex_secure_prefs",key);
        }
        return securePrefs;
    }
}
