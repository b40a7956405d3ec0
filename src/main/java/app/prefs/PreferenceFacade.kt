package app.prefs

import app.prefs2.PrefsHolder

class PreferenceFacade {

    companion object {

        @JvmStatic
        fun readString(key: String): String = getStringOr(key, "")

        /**
         * The plain string read, write and remove use secureComponent storage. The suffixed and
         * typed accessors use prefsComponent, so readString(key) and readStringWithSuffix(key)
         * read different stores.
         */
        fun getStringOr(key: String, defValue: String): String {
            val sharedPref = PrefsHolder.secureComponent().preferences()
            // The elvis keeps the result non-null even if the platform call yields null.
            return sharedPref.getString(key, defValue) ?: defValue
        }

        fun getBoolean2(key: String, postfix: CharSequence = "", defValue: Boolean): Boolean {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            // An empty postfix uses the key as is. Otherwise the key becomes key_postfix, e.g. key
            // "a" with postfix "7" gives "a_7".
            return sharedPref.getBoolean(if (postfix.isEmpty()) key else "${key}_$postfix", defValue)
        }

        fun getInt2(key: String, postfix: CharSequence = "", defValue: Int): Int {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getInt(if (postfix.isEmpty()) key else "${key}_$postfix", defValue)
        }

        fun getLong2(key: String, postfix: CharSequence = "", defValue: Long): Long {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getLong(if (postfix.isEmpty()) key else "${key}_$postfix", defValue)
        }

        @JvmStatic
        fun readStringWithSuffix(key: String, postfix: CharSequence = ""): String = getStringWithSuffixOr(key, postfix, "")

        fun getStringWithSuffixOr(key: String, postfix: CharSequence = "", defValue: String): String {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getString(if (postfix.isEmpty()) key else "${key}_$postfix", defValue)
                ?: defValue
        }

        @JvmStatic
        fun removeKey(key: String) {
            val sharedPref = PrefsHolder.secureComponent().preferences()
            val editor = sharedPref.edit()
            // apply() updates the in-memory values at once and writes to disk asynchronously,
            // reporting no failure.
            editor.remove(key).apply()
        }

        @JvmStatic
        fun writeString(key: String, value: String) {
            val sharedPref = PrefsHolder.secureComponent().preferences()
            with(sharedPref.edit()) {
                putString(key, value)
                apply()
            }
        }

        /**
         * Builds the same key as getBoolean2, so reads and writes must pass the same postfix to
         * meet.
         */
        fun putBoolean2(key: String, postfix: CharSequence = "", value: Boolean) {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            with(sharedPref.edit()) {
                putBoolean(if (postfix.isEmpty()) key else "${key}_$postfix", value)
                apply()
            }
        }

        fun putInt2(key: String, postfix: CharSequence = "", value: Int) {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            with(sharedPref.edit()) {
                putInt(if (postfix.isEmpty()) key else "${key}_$postfix", value)
                apply()
            }
        }

        fun putLong2(key: String, postfix: CharSequence = "", value: Long) {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            with(sharedPref.edit()) {
                putLong(if (postfix.isEmpty()) key else "${key}_$postfix", value)
                apply()
            }
        }

        @JvmStatic
        fun writeStringWithSuffix(key: String, postfix: CharSequence = "", value: String) {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            with(sharedPref.edit()) {
                putString(if (postfix.isEmpty()) key else "${key}_$postfix", value)
                apply()
            }
        }
    }
}
