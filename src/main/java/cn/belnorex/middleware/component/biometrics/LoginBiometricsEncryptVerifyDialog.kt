/*
 * A verification dialog that, when a fingerprint matches, encrypts a freshly generated random word
 * with the cipher the match unlocked and stores the hex ciphertext as login biometrics info. Once
 * the activity is created, it wires the cancel button and registers an encrypt-mode fingerprint
 * callback for the login key. That callback routes errors, mismatches and successes to dismissal,
 * retry or failure UI. Results reach the caller through the listener given to setCallback:
 * onSuccess(true) after saving, onCancel from the button, and onFailed when an error closes the
 * dialog.
 */
package cn.belnorex.middleware.component.biometrics

import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentManager
import cn.belnorex.biometrics.constant.BiometricType
import cn.belnorex.logger.Logs
import app.util.HexCodec
import com.google.common.base.Charsets
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import app.resources.DrawableIds
import resources.StringIds

/**
 * Uses state and views inherited from BaseBiometricsVerifyDialog: errorState, fingerprintListener
 * and the title, icon and message views.
 */
class LoginBiometricsEncryptVerifyDialog : BaseBiometricsVerifyDialog() {

    /**
     * Set only through setCallback; if it is never set, the dialog still saves and dismisses but
     * nobody is notified.
     */
    private var callback: BiometricsEncryptListener? = null

    private fun startFingerprintAuth() {
        val keyName = BiometricsSettings.getLoginBiometricsKey()
        // The provider is created in Cipher.ENCRYPT_MODE for the key name from BiometricsSettings,
        // so the cipher returned on a match is the one encryptAndFinish uses.
        val listener =
            BiometricsProvider.getBiometrics().createProvider(
                BiometricType.BIOMETRIC_TYPE_FINGERPRINT,
                Cipher.ENCRYPT_MODE,
                keyName,
                object : FingerprintManagerCompat.AuthenticationCallback() {

                    override fun onAuthenticationError(
                        errMsgId: Int,
                        errString: CharSequence?
                    ) {
                        super.onAuthenticationError(errMsgId, errString)
                        // stopListening runs for every error code, before the branch below is
                        // chosen, including the cancel case that does nothing else.
                        stopListening()
                        when (errMsgId) {
                            // A cancel error leaves the dialog open and does not notify the
                            // listener.
                            BiometricPrompt.BIOMETRIC_ERROR_CANCELED -> Unit
                            // Both lockout codes share one branch, and the listener receives
                            // onFailed before the locked dialog is shown.
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT,
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> {
                                // 锁定 立刻关闭窗口
                                dismissAsCancelled()
                                // 设置错误状态
                                errorState = true
                                // 指纹锁定弹窗提示
                                BiometricsDialogHelper.showFingerprintLockedDialog(requireContext())
                            }
                            // Codes 902 and 903 both close the dialog with onFailed and set
                            // errorState; only 902 also shows the not-available dialog.
                            902 -> {
                                // 立刻关闭窗口
                                dismissAsCancelled()
                                // 设置错误状态
                                errorState = true
                                // 弹窗提示
                                BiometricsDialogHelper.showBiometricsNotAvailableDialog(
                                    requireContext()
                                )
                            }
                            903 -> {
                                // 立刻关闭窗口
                                dismissAsCancelled()
                                // 设置错误状态
                                errorState = true
                            }
                            else -> showRetryState()
                        }
                    }

                    // Unlike the error path, a mismatch does not call stopListening; it only
                    // vibrates and shows the failure text.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // 震动
                        vibrateFeedback()
                        showFailureMessage()
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        super.onAuthenticationSucceeded(result)
                        // The ?. chain turns a missing result, crypto object or cipher into one
                        // null check, which shows the retry state instead of encrypting.
                        val cipher = result?.cryptoObject?.cipher
                        if (cipher == null) {
                            Logs.debug("login biometrics encrypt cipher is null")
                            showRetryState()
                            return
                        }
                        encryptAndFinish(cipher)
                    }
                }
            )
        fingerprintListener = listener
    }

    fun encryptAndFinish(cipher: Cipher) {
        val random = BiometricsSettings.generateRandomWord()
        // Only these two exceptions are caught. Anything else from doFinal, such as
        // IllegalStateException for an uninitialised cipher, propagates out of the success
        // callback.
        try {
            val byteToEncrypt = random.toByteArray(Charsets.UTF_8)
            val encrypted = cipher.doFinal(byteToEncrypt)
            if (encrypted == null) {
                Logs.debug("login biometrics encrypt encrypted is null")
                showRetryState()
                return
            }
            // hex保存 random数据的密文
            BiometricsSettings.saveLoginBiometricsInfo(HexCodec.toHex(encrypted))
            // Dismissing first and saving before that means onSuccess is only called once the
            // ciphertext is stored and the dialog is closed.
            dismiss()
            callback?.onSuccess(true)
        } catch (e: BadPaddingException) {
            Logs.debug("login biometrics encrypt throw encryption BadPaddingException, error = %s", e)
            showRetryState()
        } catch (e: IllegalBlockSizeException) {
            Logs.debug("login biometrics encrypt throw encryption IllegalBlockSizeException, error = %s", e)
            showRetryState()
        }
    }

    private fun bindCancelButton() {
        // tvPositive acts as the cancel button and reports onCancel, not onFailed, so the caller
        // can tell a user cancel from an error close.
        tvPositive.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }

    private fun dismissAsCancelled() {
        dismiss()
        callback?.onFailed()
    }

    /**
     * Sets errorState, switches the title and icon to their failure resources and hides the
     * message, but does not dismiss, so the dialog stays up.
     */
    fun showRetryState() {
        // 设置错误状态
        errorState = true
        tvBiometricsTitle.setText(StringIds.verifyFailedTitle)
        ivBiometrics.setImageResource(DrawableIds.verifyErrorIcon)
        tvBiometricsMessage.visibility = View.GONE
    }

    /**
     * Unlike showRetryState, this shows the message and leaves errorState unchanged.
     */
    private fun showFailureMessage() {
        showIconAfterDelay()
        tvBiometricsTitle.setText(StringIds.verifyFailedTitle)
        tvBiometricsMessage.setText(StringIds.verifyFailedMessage)
        tvBiometricsMessage.visibility = View.VISIBLE
    }

    /**
     * onActivityCreated runs after the view is created, and the cancel button is wired before
     * fingerprint listening starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindCancelButton()
        startFingerprintAuth()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        Logs.wtf("login biometrics encrypt verify dialog show")
    }

    /**
     * The listener is read when each result happens, so one set after show still receives later
     * results.
     */
    fun setCallback(iBiometricsEncrypt: BiometricsEncryptListener) {
        this.callback = iBiometricsEncrypt
    }
}
