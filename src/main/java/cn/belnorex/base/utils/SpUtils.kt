package cn.belnorex.base.utils

import app.prefs2.PrefsHolder

class SpUtils {
    companion object {

        /**
         * A null result from the secure store falls back to defValue, so callers never get null.
         */
        @JvmStatic
        fun getString3(key: String, defValue: String): String {
            return PrefsHolder.getPrefsComponent()
                .getSecureComponent()
                .getString(key, defValue) ?: defValue
        }

        @JvmStatic
        fun putString3(key: String, value: String) {
            PrefsHolder.getPrefsComponent()
                .getSecureComponent()
                .edit()
                .putString(key, value)
                .apply()
        }

    }
}
