package cache

import app.prefs2.PrefsHolder

/**
 * Per-user flags in the business prefs: the key becomes "key_uin", so each user keeps their own.
 */
object UserCacheManager {

    fun putBoolean(key: String, uin: String, value: Boolean) {
        PrefsHolder.getPrefsComponent().businessPrefs.edit()
            .putBoolean(if (uin.isEmpty()) key else "${key}_$uin", value)
            .apply()
    }
}
