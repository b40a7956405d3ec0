/*
 * Static facade over two preference stores fetched from PrefsHolder on every call: plain string
 * reads, writes and removals use the secure component's preferences, while suffixed strings and
 * all Boolean, Int and Long values use the prefs component's preferences. Each write opens its own
 * editor and calls apply for that one value. Most entry points are aliases that forward unchanged
 * to a few core readers and writers, and put and get choose a core method from the runtime type of
 * the value.
 */
package app.prefs

import app.prefs2.PrefsHolder

class PreferenceFacade {

    companion object {

        @JvmStatic
        fun readString(key: String): String = getStringOr(key, "")

        /**
         * Reads from the secure store; if getString returns null the ?: falls back to defValue, so
         * the result is never null.
         */
        fun getStringOr(key: String, defValue: String): String {
            val sharedPref = PrefsHolder.secureComponent().preferences()
            return sharedPref.getString(key, defValue) ?: defValue
        }

        /**
         * The stored key is key alone when postfix is empty, otherwise key, an underscore and
         * postfix: key "sound" with postfix "user1" reads "sound_user1". Every suffixed accessor
         * repeats this rule, so reads and writes find each other only while all copies stay
         * identical.
         */
        fun getBoolean2(key: String, postfix: CharSequence = "", defaultValue: Boolean): Boolean {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getBoolean(if (postfix.isEmpty()) key else "${key}_$postfix", defaultValue)
        }

        fun getInt2(key: String, postfix: CharSequence = "", defaultValue: Int): Int {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getInt(if (postfix.isEmpty()) key else "${key}_$postfix", defaultValue)
        }

        fun getLong2(key: String, postfix: CharSequence = "", defaultValue: Long): Long {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getLong(if (postfix.isEmpty()) key else "${key}_$postfix", defaultValue)
        }

        @JvmStatic
        fun readStringWithSuffix(key: String, postfix: CharSequence = ""): String = getStringWithSuffixOr(key, postfix, "")

        /**
         * Suffixed strings use the prefs store, not the secure one, so getStringWithSuffixOr(k,
         * "", d) and getStringOr(k, d) look up the same name in different stores and can return
         * different values.
         */
        fun getStringWithSuffixOr(key: String, postfix: CharSequence = "", defaultValue: String): String {
            val sharedPref = PrefsHolder.prefsComponent().preferences()
            return sharedPref.getString(if (postfix.isEmpty()) key else "${key}_$postfix", defaultValue)
                ?: defaultValue
        }

        @JvmStatic
        fun removeKey(key: String) {
            // Removes only from the secure store; values written by the suffixed or typed writers
            // under the same name are left in place.
            val sharedPref = PrefsHolder.secureComponent().preferences()
            val editor = sharedPref.edit()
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
         * Writes under the same composed key that getBoolean2 reads, so a value stored with
         * postfix "a" is seen only by reads that also pass "a".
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

        // The same accessors under the other names their callers use.
        val helper: Companion get() = this

        /**
         * Aliases on the secure store; getString with its default "" behaves exactly like
         * readString and getString2.
         */
        fun getString(key: String, defaultValue: String = ""): String = getStringOr(key, defaultValue)
        fun getString2(key: String): String = getStringOr(key, "")
        fun readStringOrDefault(key: String, defaultValue: String): String = getStringOr(key, defaultValue)
        fun putString(key: String, value: String) = writeString(key, value)
        fun putString2(key: String, value: String) = writeString(key, value)
        fun setUserString(key: String, value: String) = writeString(key, value)

        /**
         * Aliases on the prefs store with the suffix rule; of the three readers, only
         * getStringWithSuffix lets defaultValue default to "".
         */
        fun getStringWithSuffix(key: String, postfix: CharSequence = "", defaultValue: String = ""): String =
            getStringWithSuffixOr(key, postfix, defaultValue)
        fun readStringWithSuffixOrDefault(key: String, postfix: CharSequence = "", defaultValue: String): String =
            getStringWithSuffixOr(key, postfix, defaultValue)
        fun readStringWithDefault(key: String, postfix: CharSequence = "", defaultValue: String): String =
            getStringWithSuffixOr(key, postfix, defaultValue)
        fun putStringWithSuffix(key: String, postfix: CharSequence = "", value: String) = writeStringWithSuffix(key, postfix, value)

        /**
         * All six Boolean aliases forward their arguments unchanged to getBoolean2 or putBoolean2.
         */
        fun getBoolean(key: String, postfix: CharSequence = "", defValue: Boolean): Boolean = getBoolean2(key, postfix, defValue)
        fun readBoolean(key: String, postfix: CharSequence = "", defaultValue: Boolean): Boolean = getBoolean2(key, postfix, defaultValue)
        fun readBooleanWithSuffix(key: String, postfix: CharSequence = "", defaultValue: Boolean): Boolean =
            getBoolean2(key, postfix, defaultValue)
        fun putBoolean(key: String, postfix: CharSequence = "", value: Boolean) = putBoolean2(key, postfix, value)
        fun writeBoolean(key: String, postfix: CharSequence = "", value: Boolean) = putBoolean2(key, postfix, value)
        fun writeBooleanWithSuffix(key: String, postfix: CharSequence = "", value: Boolean) = putBoolean2(key, postfix, value)

        /**
         * The Int aliases forward to getInt2 or putInt2, and the Long pair below forwards to
         * getLong2 or putLong2, with arguments unchanged.
         */
        fun getInt(key: String, postfix: CharSequence = "", defaultValue: Int): Int = getInt2(key, postfix, defaultValue)
        fun readIntWithSuffix(key: String, postfix: CharSequence = "", defaultValue: Int): Int = getInt2(key, postfix, defaultValue)
        fun getIntWithSuffix(key: String, postfix: CharSequence = "", defaultValue: Int): Int = getInt2(key, postfix, defaultValue)
        fun putInt(key: String, postfix: CharSequence = "", value: Int) = putInt2(key, postfix, value)
        fun writeIntWithSuffix(key: String, postfix: CharSequence = "", value: Int) = putInt2(key, postfix, value)

        fun getLong(key: String, postfix: CharSequence = "", defaultValue: Long): Long = getLong2(key, postfix, defaultValue)
        fun putLong(key: String, postfix: CharSequence = "", value: Long) = putLong2(key, postfix, value)

        /** Strings go to the plain string store (as getString reads them), the other types to the typed one. */
        fun put(key: String, value: Any) {
            // Dispatch is on the runtime class: 5 goes to putInt2 and 5L to putLong2 under the
            // bare key, while a Float, Double or any other type throws IllegalArgumentException
            // before anything is written.
            when (value) {
                is String -> writeString(key, value)
                is Boolean -> putBoolean2(key, "", value)
                is Int -> putInt2(key, "", value)
                is Long -> putLong2(key, "", value)
                else -> throw IllegalArgumentException("unsupported type ${value.javaClass}")
            }
        }

        /**
         * The type of defaultValue picks both store and getter: get("count", 0) becomes
         * getInt2("count", "", 0) on the prefs store, and get("name", "") reads the secure store,
         * matching where put writes them; the unchecked cast to T holds because each branch
         * returns the same type as defaultValue.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> get(key: String, defaultValue: T): T = when (defaultValue) {
            is String -> getStringOr(key, defaultValue)
            is Boolean -> getBoolean2(key, "", defaultValue)
            is Int -> getInt2(key, "", defaultValue)
            is Long -> getLong2(key, "", defaultValue)
            else -> throw IllegalArgumentException("unsupported type ${defaultValue.javaClass}")
        } as T
    }
}
