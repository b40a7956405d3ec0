/*
 * Reads and writes strings in two preference stores from PrefsHolder. The plain methods use the
 * business prefs, and the methods ending in 3 use the secure prefs. Writes are committed with
 * apply().
 */
package cn.belnorex.base.utils

import app.prefs2.PrefsHolder

class SpUtils {
    companion object {

        @JvmStatic
        fun getString(key: String, defValue: String): String {
            // A null stored value is replaced with defValue, so callers always get a non-null
            // String.
            return PrefsHolder.getPrefsComponent()
                .getBusinessPrefs()
                .getString(key, defValue) ?: defValue
        }

        @JvmStatic
        fun putString(key: String, value: String) {
            PrefsHolder.getPrefsComponent()
                .getBusinessPrefs()
                .edit()
                .putString(key, value)
                .apply()
        }

        @JvmStatic
        fun getString3(key: String, defValue: String): String {
            // DeviceInfo2 keeps its cached identifiers in this store and treats the empty default
            // as not yet saved.
            return PrefsHolder.getSecureComponent()
                .getSecurePrefs()
                .getString(key, defValue) ?: defValue
        }

        @JvmStatic
        fun putString3(key: String, value: String) {
            PrefsHolder.getSecureComponent()
                .getSecurePrefs()
                .edit()
                .putString(key, value)
                .apply()
        }

    }
}
