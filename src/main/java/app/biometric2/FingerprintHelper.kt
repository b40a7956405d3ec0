/*
 * Detects whether the device's enrolled fingerprints have changed since they were recorded for a
 * given uuid, and checks that fingerprint hardware and a secure keyguard exist. Enrolled
 * fingerprints are read through reflection, turned into a generic list by a Gson round trip and
 * stored through CipherCallback under uuid-suffixed keys. Later checks compare the stored count
 * with the current one, then try to initialise a Cipher with the AndroidKeyStore key for that
 * uuid. A detected change is saved as a "1" flag that stays set until clearFingerprintChanged or
 * clearStoredData writes an empty string over it. saveFingerprintInfo writes the stored list, and
 * while that entry is empty every check reports a change.
 */
package app.biometric2

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.biometric.BiometricLogger
import app.biometric.ThemeIds
import app.speech.CipherCallback
import app.speech.ErrorListener
import cn.belnorex.base.utils.JsonUtils
import com.google.gson.JsonParseException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey

@RequiresApi(Build.VERSION_CODES.M)
object FingerprintHelper {

    /**
     * Used by isKeyInvalidated; a key that rejects this transformation fails init with some other
     * exception and is counted as not invalidated.
     */
    val cipherTransformation: String
        get() = "AES/CBC/PKCS7Padding"

    /**
     * Alias of the AndroidKeyStore key that isKeyInvalidated checks; clearStoredData blanks a
     * CipherCallback entry that uses the same prefix.
     */
    fun getKeystoreAlias(uuid: String) = "YY_KEYSTORE_ALIAS_PREFIX_" + uuid

    /**
     * Whether keyguard is ready:
     * 1. Has pin and Pattern set
     * 2. Has fingerprint added
     * Note: if [errorListener] not set, it will not be called
     */
    fun isKeyguardReady(context: Context, errorListener: ErrorListener?): Boolean {
        // The !! throws if the service cannot be obtained. The keyguard check runs first, so an
        // insecure keyguard reports 902 even when no fingerprints are enrolled.
        val keyguardManager =
            ContextCompat.getSystemService(context, KeyguardManager::class.java)!!
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)

        if (!keyguardManager.isKeyguardSecure) {
            errorListener?.onError(
                902,
                context.getString(ThemeIds.themeThird)
            )
            return false
        }

        // Reached only when the keyguard is secure; 903 is the only code that can be reported from
        // here.
        if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
            errorListener?.onError(
                903,
                context.getString(ThemeIds.themeSecond)
            )
            return false
        }
        return true
    }

    /**
     * Whether have fingerprint hardware
     * Note: if [errorListener] not set, it will not be called
     */
    fun isHardwareAvailable(context: Context, errorListener: ErrorListener?): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
        if (!fingerprintManagerCompat.isHardwareDetected) {
            errorListener?.onError(
                901,
                context.getString(ThemeIds.themeFourth)
            )
            return false
        }
        return true
    }

    /**
     * Whether current fingerprint has changed.
     */
    fun hasFingerprintChanged(context: Context, uuid: String, cipherCallback: CipherCallback): Boolean {
        val checkFingerprintChange = isFingerprintChanged(context, uuid, cipherCallback)
        if (checkFingerprintChange) {
            cipherCallback.saveCiphertext("YY_BIO_FINGERPRINT_HAS_CHANGED" + uuid, "1")
        }
        // Example: 2 fingerprints were saved and 3 are now enrolled, so the flag becomes "1".
        // After the user removes one, the counts match again, but this line still returns true
        // until clearFingerprintChanged empties the flag.
        return checkFingerprintChange || cipherCallback.getCiphertext("YY_BIO_FINGERPRINT_HAS_CHANGED" + uuid) == "1"
    }

    /**
     * Check fingerprint info is changed, if [getEnrolledFingerprints] is null, or the size is
     * different, or [isKeyInvalidated] return true, the fingerprint will be changed.
     */
    fun isFingerprintChanged(context: Context, uuid: String, cipherCallback: CipherCallback): Boolean {
        // A null list means reflection failed or returned nothing. Either that or an empty stored
        // entry counts as a change, so a missing baseline is treated as changed.
        val fingerprintsList = getEnrolledFingerprints(context)
        val fingerprintListData = cipherCallback.getCiphertext("YY_BIO_FINGERPRINT_PREFIX_" + uuid)

        if (fingerprintsList == null || TextUtils.isEmpty(fingerprintListData)) {
            BiometricLogger.logger.error("local fingerprint info is null")
            return true
        }

        try {
            // Only the element count is compared, so swapping one enrolled finger for another
            // keeps the sizes equal and falls through to the key check below.
            val fingerprintList = JsonUtils.fromJson<List<Any>>(
                fingerprintListData, SavedFingerprintListTypeToken().type
            )
            if (fingerprintList.size != fingerprintsList.size) {
                BiometricLogger.logger.error("fingerprint change, before: ${fingerprintList.size}, " +
                        "latest: ${fingerprintsList.size}")
                return true
            }
        } catch (exception: JsonParseException) {
            BiometricLogger.logger.error("fingerprint info parse exception")
            return true
        }

        // Reached only when the counts match, so the answer now rests on whether the keystore key
        // has been invalidated.
        return isKeyInvalidated(uuid)
    }

    /**
     * Check whether the keystore key for [uuid] has been permanently invalidated.
     */
    fun isKeyInvalidated(uuid: String): Boolean {
        return try {
            val alias = getKeystoreAlias(uuid)
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded, with a null parameter, before getKey can be
            // called.
            keystore.load(null)
            val cipher = Cipher.getInstance(cipherTransformation)
            // If no key exists under the alias, getKey returns null and the cast throws. That
            // lands in the catch below and yields false.
            val key = keystore.getKey(alias, null) as SecretKey
            // Initialising for encryption is where the keystore reports a permanently invalidated
            // key.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return false
        } catch (e: Exception) {
            // Only invalidation counts as a change; any other failure, such as a missing key, is
            // logged and treated as unchanged.
            if (e is KeyPermanentlyInvalidatedException) {
                BiometricLogger.logger.info("fingerprint change,$e")
                true
            } else {
                BiometricLogger.logger.error("fingerprint check change failed,error = $e")
                false
            }
        }
    }

    /**
     * Check whether an iv is stored.
     */
    fun hasIvStored(uuid: String, cipherCallback: CipherCallback): Boolean {
        val iv = cipherCallback.getCiphertext("YY_BIO_AES_IV_PREFIX_" + uuid)
        // After clearStoredData writes an empty string here, this returns false.
        return iv.isNotEmpty()
    }

    /**
     * Get all fingerprint data.
     */
    @SuppressLint("PrivateApi")
    fun getEnrolledFingerprints(context: Context): List<Any>? {
        try {
            val systemService = context.getSystemService(FingerprintManager::class.java)
            val fingerprintManager = systemService as FingerprintManager
            // The method is called by name through reflection. Any lookup, access or invocation
            // failure is caught below and returns null.
            val getEnrolledFingerprints = Class.forName("android.hardware.fingerprint.FingerprintManager")
                .getDeclaredMethod("getEnrolledFingerprints")
            getEnrolledFingerprints.isAccessible = true
            val fingerprintInfo = getEnrolledFingerprints.invoke(fingerprintManager)
            if (fingerprintInfo == null) {
                BiometricLogger.logger.error("enrolled fingerprints data is null")
                return null
            }
            // Serialising to JSON and parsing it back turns the platform objects into generic JSON
            // values. This is the same shape that saveFingerprintInfo stores and
            // isFingerprintChanged parses, so the two lists can be compared by size.
            val fingerprintListJson = JsonUtils.GSON.toJson(fingerprintInfo)
            BiometricLogger.logger.debug("fingerprint info: $fingerprintListJson")
            return JsonUtils.fromJson(
                fingerprintListJson,
                FingerprintListTypeToken().type
            )
        } catch (e: Exception) {
            BiometricLogger.logger.error(e)
        }
        return null
    }

    /**
     * Save fingerprint info.
     */
    fun saveFingerprintInfo(context: Context, uuid: String, cipherCallback: CipherCallback) {
        // Nothing is written when reading fails, so an earlier saved list, or an empty entry,
        // stays as it was.
        val fingerprints = getEnrolledFingerprints(context)
        if (fingerprints != null) {
            cipherCallback.saveCiphertext("YY_BIO_FINGERPRINT_PREFIX_" + uuid, JsonUtils.GSON.toJson(fingerprints))
        }
    }

    /**
     * Clear all data stored for [uuid].
     */
    fun clearStoredData(uuid: String, cipherCallback: CipherCallback) {
        // Each entry is blanked with an empty string, not removed. The empty values make
        // isFingerprintChanged report a change and hasIvStored return false.
        cipherCallback.saveCiphertext("YY_KEYSTORE_ALIAS_PREFIX_" + uuid, "")
        cipherCallback.saveCiphertext("YY_BIO_AES_IV_PREFIX_" + uuid, "")
        cipherCallback.saveCiphertext("YY_BIO_FINGERPRINT_PREFIX_" + uuid, "")
        cipherCallback.saveCiphertext("YY_BIO_FINGERPRINT_HAS_CHANGED" + uuid, "")
    }

    /**
     * Reset the fingerprint-changed flag.
     */
    fun clearFingerprintChanged(uuid: String, cipherCallback: CipherCallback) {
        // Only the sticky flag is reset. The saved list stays, so the next hasFingerprintChanged
        // call rests on the live comparison alone.
        cipherCallback.saveCiphertext("YY_BIO_FINGERPRINT_HAS_CHANGED" + uuid, "")
    }

}
