package settings

import android.content.SharedPreferences
import app.prefs2.PrefsHolder

/**
 * Key-value settings in the business prefs. A non-empty postfix (a user id, an env) makes the key
 * "key_postfix", so one key holds a value per user.
 */
object TradeSettings {

    private val prefs: SharedPreferences
        get() = PrefsHolder.getPrefsComponent().businessPrefs

    private fun keyOf(key: String, postfix: CharSequence): String =
        if (postfix.isEmpty()) key else "${key}_$postfix"

    /**
     * The same settings, read and written without a postfix.
     */
    val reader = Reader

    object Reader {
        fun getString(key: String, default: String = ""): String = TradeSettings.getString(key, "", default)

        fun setString(key: String, value: String) = TradeSettings.putString(key, "", value)
    }

    fun getString(key: String, postfix: CharSequence = "", defValue: String = ""): String =
        prefs.getString(keyOf(key, postfix), defValue) ?: defValue

    fun read(key: String): String = getString(key)

    /**
     * Any value is kept as its string form.
     */
    fun putString(key: String, postfix: CharSequence = "", value: Any?) {
        prefs.edit().putString(keyOf(key, postfix), value?.toString() ?: "").apply()
    }

    fun put(key: String, postfix: CharSequence = "", value: Any?) = putString(key, postfix, value)

    fun getInt(key: String, postfix: CharSequence = "", defaultValue: Int = 0): Int =
        prefs.getInt(keyOf(key, postfix), defaultValue)

    fun putInt(key: String, postfix: CharSequence = "", value: Int) {
        prefs.edit().putInt(keyOf(key, postfix), value).apply()
    }
}
