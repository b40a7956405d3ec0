/*
 * Shows the biometric verify dialog at login and runs a fingerprint session in decrypt mode with
 * the stored login key. Callback results move the dialog between normal tips (resetTips) and an
 * error state (updateTips), which sets errorState and changes what the positive button does. A
 * match is accepted only once the returned cipher decrypts the stored login biometrics info. A
 * missing cipher, empty stored value or decrypt exception clears the stored login biometrics and
 * shows the error state. The listener is set from outside and may be null, so every notification
 * to it is skipped when none was set.
 */
package cn.belnorex.middleware.component.biometrics

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentManager
import cn.belnorex.biometrics.constant.BiometricType
import cn.belnorex.logger.Logs
import app.util.HexCodec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import app.resources.DrawableIds
import resources.StringIds

class LoginBiometricsDecryptVerifyDialog : BaseBiometricsVerifyDialog() {
    companion object

    /**
     * Set after construction through setBiometricsDecryptListener. Every call on it is null-safe,
     * so without a listener, clicks and success still dismiss but notify nobody.
     */
    private var decryptListener: BiometricsStatusListener? = null

    /**
     * 指纹识别连续失败次数
     */
    private var failCount = 0

    private fun setupFingerprintListener() {
        // DECRYPT_MODE with the login key means a successful match hands back a cipher that is
        // used below to decrypt the stored login biometrics info.
        fingerprintListener =
            BiometricsProvider.getBiometrics().createProvider(
                BiometricType.BIOMETRIC_TYPE_FINGERPRINT,
                Cipher.DECRYPT_MODE,
                BiometricsSettings.getLoginBiometricsKey(),
                object : FingerprintManagerCompat.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errMsgId: Int,
                        errString: CharSequence?,
                    ) {
                        super.onAuthenticationError(errMsgId, errString)
                        // Listening stops for every error code, including cancel, before the
                        // branch picks what to show.
                        stopListening()
                        when (errMsgId) {
                            // Temporary and permanent lockout get the lockout title. The positive
                            // text passed equals updateTips' default, so only the title differs
                            // from the generic error.
                            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                                updateTips(
                                    StringIds.fingerprintLockoutTips,
                                    StringIds.errorPositiveText
                                )
                            }
                            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                                // canceled: keep the current tips
                            }
                            else -> {
                                // Any other error code shows the default error tips.
                                updateTips()
                            }
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // Vibration happens on every mismatch, including the one that ends the
                        // session.
                        vibrateFeedback()
                        // The pre-increment runs before the comparison: the first and second
                        // mismatches give 1 and 2, reset the tips and keep listening. The third
                        // gives 3, which exceeds 2, so listening stops and the error state is
                        // shown.
                        if (++failCount > 2) {
                            // three failures
                            stopListening()
                            updateTips()
                        } else {
                            resetTips()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        super.onAuthenticationSucceeded(result)
                        // Listening stops before any check, so every exit below, successful or
                        // not, leaves the sensor stopped.
                        stopListening()
                        val cipher = result?.cryptoObject?.cipher
                        // 先拿 cipher，如果拿不到则手动提示 updateTips，并清除指纹信息
                        if (cipher == null) {
                            Logs.error("login biometrics decrypt cipher is null")
                            BiometricsSettings.clearLoginBiometrics()
                            updateTips()
                            return
                        }
                        // The stored value is hex text. An empty string is treated as absent and
                        // takes the same clear-and-error path as a null cipher.
                        val fingerprintPwdHex = BiometricsSettings.getLoginBiometricsInfo()
                        // 拿不到指纹密码则手动提示 updateTips，并清除指纹信息
                        if (fingerprintPwdHex.isEmpty()) {
                            Logs.error("login biometrics decrypt fingerprintPwd is null")
                            BiometricsSettings.clearLoginBiometrics()
                            updateTips()
                            return
                        }
                        try {
                            // The decrypted bytes are not kept. The call only has to complete: if
                            // it throws BadPaddingException or IllegalBlockSizeException, the
                            // stored login biometrics are cleared and the error tips are shown.
                            cipher.doFinal(HexCodec.fromHex(fingerprintPwdHex))
                            dismiss()
                            decryptListener?.onCancel()
                        } catch (e: BadPaddingException) {
                            Logs.error("login biometrics decrypt throw decryption BadPaddingException, error = %s", e)
                            BiometricsSettings.clearLoginBiometrics()
                            updateTips()
                        } catch (e: IllegalBlockSizeException) {
                            Logs.error("login biometrics decrypt throw decryption IllegalBlockSizeException, error = %s", e)
                            BiometricsSettings.clearLoginBiometrics()
                            updateTips()
                        }
                    }
                })
    }

    private fun setupClickListeners() {
        tvPositive.setOnClickListener { onPositiveClick(it) }
        tvNegative.setOnClickListener { onNegativeClick(it) }
    }

    private fun onPositiveClick(view: View) {
        Logs.wtf("login biometrics on positive click")

        // errorState is set only by updateTips. In that state the positive button closes the
        // dialog and calls onAction. Otherwise it just stops listening and closes the dialog with
        // no callback.
        if (errorState) {
            stopListening()
            dismiss()
            decryptListener?.onAction()
        } else {
            stopListening()
            dismiss()
        }
    }

    private fun onNegativeClick(view: View) {
        Logs.wtf("login biometrics on negative click")
        // The negative button always dismisses and calls onConfirm, whatever errorState is.
        // updateTips is what makes this button visible.
        dismiss()
        decryptListener?.onConfirm()
    }

    /**
     * 设置错误提示
     */
    private fun updateTips(
        @StringRes tipsId: Int = StringIds.fingerprintTips,
        @StringRes positiveTextId: Int = StringIds.errorPositiveText,
    ) {
        // 如果进行某一步失败则会手动提示 updateTips
        errorState = true
        // The error state sets a fixed fingerprint icon and shows the negative button and its
        // divider line. resetTips changes only the icon, title and message, not these.
        ivBiometrics.setImageResource(DrawableIds.fingerprintIcon)
        tvBiometricsTitle.setText(tipsId)
        tvBiometricsMessage.setText(StringIds.fingerprintErrorMessage)
        tvPositive.setText(positiveTextId)
        tvNegative.visibility = View.VISIBLE
        vCommonLine.visibility = View.VISIBLE
    }

    /**
     * 恢复正常提示
     */
    private fun resetTips() {
        // Used after the first and second mismatch to bring back the normal title and message,
        // with the icon restored through showIconAfterDelay.
        showIconAfterDelay()
        tvBiometricsTitle.setText(StringIds.fingerprintTips)
        tvBiometricsMessage.setText(StringIds.fingerprintMessage)
    }

    fun setBiometricsDecryptListener(iBiometricsDecryptListener: BiometricsStatusListener) {
        decryptListener = iBiometricsDecryptListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Click listeners are attached before the fingerprint provider is created, and both run
        // after super.onActivityCreated, because they use view fields inherited from the base
        // dialog.
        setupClickListeners()

        setupFingerprintListener()
    }

    override fun onStop() {
        super.onStop()

        // Leaving the foreground stops the sensor and closes the dialog. dismissAllowingStateLoss
        // is used because onStop can run after instance state is saved, when a plain dismiss would
        // throw.
        stopListening()

        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        Logs.wtf("login biometrics decrypt verify dialog show")
    }
}
