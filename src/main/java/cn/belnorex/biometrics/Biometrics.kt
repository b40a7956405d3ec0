/*
 * Builds the listener for a requested biometric type and wraps the caller's callback with logging
 * and key bookkeeping. For fingerprint, an encrypt-mode run that succeeds refreshes the stored
 * fingerprint info and saves the cipher's IV, Base64-encoded, through cipherCallback under a key
 * built from uuid. A later decrypt-mode run reads that IV back and passes it to
 * FingerprintProvider, so an encrypt run must succeed for a uuid before a decrypt run can use it.
 * The face type gets a NoOpBiometricListener.
 */
package cn.belnorex.biometrics

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.biometric.BiometricLogger
import app.biometric.NoOpBiometricListener
import app.biometric2.FingerprintHelper
import app.speech.CipherCallback
import app.speech.SpeechListener
import cn.belnorex.biometrics.constant.BiometricType
import cn.belnorex.logger.Logger
import javax.crypto.Cipher

@RequiresApi(Build.VERSION_CODES.M)
class Biometrics(context: Context, logger: Logger?, val cipherCallback: CipherCallback) {
    /**
     * The application context is kept rather than the given one, so providers never hold on to a
     * short-lived caller context.
     */
    val appContext: Context = context.applicationContext
    init {
        // BiometricLogger.logger is shared, so it is only replaced when a logger is given, and the
        // last instance created with a logger decides it for all.
        if (logger != null) {
            BiometricLogger.logger = logger
        }
    }

    fun createProvider(
        type: BiometricType,
        mode: Int,
        uuid: String,
        callback: FingerprintManagerCompat.AuthenticationCallback
    ): SpeechListener =
        when (type) {
            BiometricType.BIOMETRIC_TYPE_FINGERPRINT -> {
                var savedIv: ByteArray? = null
                // The same per-uuid key is used to read the IV here and to write it on encrypt
                // success, so each uuid keeps its own IV.
                val ivKey = "YY_BIO_AES_IV_PREFIX_" + uuid
                // Only decryption needs a stored IV; in encrypt mode savedIv stays null and the
                // cipher makes its own.
                if (mode == Cipher.DECRYPT_MODE) {
                    val encodeIv = cipherCallback.getCiphertext(ivKey)
                    // NO_WRAP matches the encoding used when saving, so the bytes round-trip
                    // unchanged.
                    savedIv = Base64.decode(encodeIv, Base64.NO_WRAP)
                }
                FingerprintProvider(
                    this, mode, savedIv, uuid,
                    object : FingerprintManagerCompat.AuthenticationCallback() {
                        @RequiresApi(Build.VERSION_CODES.M)
                        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                            BiometricLogger.logger.info("onAuthenticationSucceeded result = $result")
                            if (mode == Cipher.ENCRYPT_MODE) {
                                // This runs before the caller's success callback, so the
                                // fingerprint state and IV are stored by the time the caller sees
                                // success.
                                FingerprintHelper.clearFingerprintChanged(uuid, cipherCallback) // 更新指纹变化信息
                                FingerprintHelper.saveFingerprintInfo(appContext, uuid, cipherCallback) // 保存指纹信息
                                // The encrypt cipher was initialised without an IV, so the
                                // keystore chose one; it must be saved or later decryption cannot
                                // rebuild the cipher. If there is no cryptoObject or cipher,
                                // nothing is saved.
                                result.cryptoObject?.cipher?.apply {
                                    val encodeIv = Base64.encodeToString(this.iv, Base64.NO_WRAP)
                                    cipherCallback.saveCiphertext(ivKey, encodeIv)
                                }
                            }
                            callback.onAuthenticationSucceeded(result)
                        }

                        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                            BiometricLogger.logger.error("onAuthenticationError errMsgId = $errMsgId, errString = $errString")
                            callback.onAuthenticationError(errMsgId, errString)
                        }

                        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                            BiometricLogger.logger.error("onAuthenticationHelp helpCode = $helpMsgId, helpString = $helpString")
                            callback.onAuthenticationHelp(helpMsgId, helpString)
                        }

                        override fun onAuthenticationFailed() {
                            BiometricLogger.logger.error("onAuthenticationFailed")
                            callback.onAuthenticationFailed()
                        }
                    }
                )
            }
            // The callback is not used for this type.
            BiometricType.BIOMETRIC_TYPE_FACEID -> {
                NoOpBiometricListener()
            }
        }
}
