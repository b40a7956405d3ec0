/*
 * Exposes the encrypted preferences; preferences() is only a shorthand for getSecurePrefs().
 */
package app.prefs2;

import android.content.SharedPreferences;

// 安全加密prefs
public interface SecurePrefsComponent {
    SharedPreferences getSecurePrefs();

    default SharedPreferences preferences() {
        return getSecurePrefs();
    }
}
