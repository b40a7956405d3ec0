package app.speech

/**
 * Keeps the strings of the biometric cipher (IV, saved fingerprint list, change flag) under a key.
 */
interface CipherCallback {
    fun saveCiphertext(key: String, value: String)
    fun getCiphertext(key: String): String
}
