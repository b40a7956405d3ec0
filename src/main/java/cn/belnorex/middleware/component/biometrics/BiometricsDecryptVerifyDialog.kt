/*
 * Shows the fingerprint prompt that recovers a stored password. On a successful scan it decrypts
 * the hex string from BiometricsSettings.getBiometricsPwd with the cipher carried in the
 * authentication result, and passes the plaintext to onPasswordObtained. A missing cipher, a
 * missing password or a decryption exception calls resetBiometrics and switches to the error
 * state. Three failed scans, or any error other than cancellation, also end in the error state.
 * There, the positive button reports onSuccess and the negative button reports onCancel.
 */
package cn.belnorex.middleware.component.biometrics

import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentManager
import cn.belnorex.biometrics.constant.BiometricType
import cn.belnorex.logger.Logs
import app.util.HexCodec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import resources.R

@RequiresApi(Build.VERSION_CODES.M)
internal class BiometricsDecryptVerifyDialog : BaseBiometricsVerifyDialog() {

    companion object {
        /**
         * 获取全新的解密指纹对话框
         */
        fun newInstance(): BiometricsDecryptVerifyDialog {
            return BiometricsDecryptVerifyDialog()
        }
    }

    /**
     * 指纹验证失败的次数, 最大为3次
     */
    private var failedAttempts = 0

    /**
     * 指纹解密回调
     */
    private var listener: BiometricsDecryptListener? = null

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        tvPositive.setOnClickListener(this::onPositiveClick)
        tvNegative.setOnClickListener(this::onNegativeClick)
    }

    /**
     * 积极选择事件回调
     */
    private fun onPositiveClick(view: View) {
        Logs.wtf("on positive click")
        // In the error state the positive button closes the dialog and reports onSuccess.
        // Otherwise it closes silently, without notifying the listener.
        if (errorState) {
            stopListening()
            dismiss()
            listener?.onSuccess()
        } else {
            stopListening()
            dismiss()
        }
    }

    /**
     * 取消事件回调
     */
    private fun onNegativeClick(view: View) {
        Logs.wtf("on negative click")
        dismiss()
        listener?.onCancel()
    }

    /**
     * 开始指纹验证流程
     */
    fun startFingerprintAuth() {
        // Replaces any previous listener without starting it. The base class starts it later
        // through startListening from onResume, provided errorState is false.
        fingerprintListener = BiometricsProvider.getBiometrics().createProvider(
            BiometricType.BIOMETRIC_TYPE_FINGERPRINT, 2,
            BiometricsSettings.getUserIdentifier(), object : FingerprintManagerCompat.AuthenticationCallback() {
                /**
                 * 指纹认证出错
                 */
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errMsgId, errString)
                    // Every error path stops the listener first, including cancellation, which
                    // then leaves the UI unchanged.
                    stopListening()
                    when (errMsgId) {
                        FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                            // 验证被取消, 什么也不做
                        }
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                            // Lockout replaces the defaults with the locked title and a confirm
                            // label on the positive button.
                            showErrorState(R.string.lib_biometrics_locked, R.string.lib_biometrics_confirm)
                        }
                        else -> {
                            // 未知错误
                            showErrorState()
                        }
                    }
                }

                /**
                 * 指纹认证失败 - 手指识别失败
                 */
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    vibrateFeedback()

                    // Failures one and two show the retry state. The third failure makes
                    // failedAttempts 3, stops listening and shows the error state.
                    failedAttempts += 1
                    if (failedAttempts > 2) {
                        stopListening()
                        showErrorState()
                        return
                    }
                    // 显示重试状态
                    showInitialState()
                }

                /**
                 * 指纹认证成功
                 */
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    super.onAuthenticationSucceeded(result)

                    // 验证结束
                    stopListening()
                    // Both a null result and a result without a crypto object land in the null
                    // branch.
                    val cipher: Cipher? = result?.cryptoObject?.cipher
                    if (cipher == null) {
                        Logs.d("biometrics decrypt cipher is null")
                        // Each failure branch in this callback calls resetBiometrics before
                        // showing the error state.
                        BiometricsSettings.resetBiometrics()
                        showErrorState()
                    } else {
                        val fingerprintPwd = BiometricsSettings.getBiometricsPwd()
                        if (fingerprintPwd != null && fingerprintPwd.isNotEmpty()) {
                            try {
                                // The stored value is hex text: fromHex gives the bytes, doFinal
                                // decrypts them and the output is read as UTF-8. The dialog is
                                // dismissed before the plaintext reaches the listener.
                                val decrypted = String(cipher.doFinal(HexCodec.fromHex(fingerprintPwd)), Charsets.UTF_8)
                                dismiss()
                                listener?.onPasswordObtained(decrypted)
                            } catch (e: BadPaddingException) {
                                Logs.d("biometrics decrypt throw decryption BadPaddingException, error = %s", e)
                                BiometricsSettings.resetBiometrics()
                                showErrorState()
                            } catch (e: IllegalBlockSizeException) {
                                Logs.d("biometrics decrypt throw decryption IllegalBlockSizeException, error = %s", e)
                                BiometricsSettings.resetBiometrics()
                                showErrorState()
                            }
                        } else {
                            Logs.d("biometrics decrypt fingerprintPwd is null")
                            BiometricsSettings.resetBiometrics()
                            showErrorState()
                        }
                    }
                }
            })
    }

    fun setBiometricsDecryptListener(iBiometricsDecryptListener: BiometricsDecryptListener) {
        listener = iBiometricsDecryptListener
    }

    /**
     * 显示错误状态
     */
    private fun showErrorState(
        tipsId: Int = R.string.lib_biometrics_error,
        positiveTextId: Int = R.string.lib_biometrics_use_trade_password
    ) {
        // Setting errorState keeps onResume from restarting the sensor and makes the positive
        // button report onSuccess.
        errorState = true
        ivBiometrics.setImageResource(R.drawable.lib_biometrics_ic_error)
        tvBiometricsTitle.setText(tipsId)
        tvBiometricsMessage.setText(R.string.lib_biometrics_verify_failed)
        tvPositive.setText(positiveTextId)
        // Shows the negative button and the divider, so the user can leave through
        // onNegativeClick.
        tvNegative.visibility = View.VISIBLE
        vCommonLine.visibility = View.VISIBLE
    }

    /**
     * 显示初始状态
     */
    private fun showInitialState() {
        // Flashes the error icon for 200 ms and then restores the fingerprint icon. The button
        // texts are left as they are.
        showIconAfterDelay()
        tvBiometricsTitle.setText(R.string.lib_biometrics_error)
        tvBiometricsMessage.setText(R.string.lib_biometrics_verify_touch_sensor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        startFingerprintAuth()
    }

    override fun onStop() {
        super.onStop()
        stopListening()
        // Leaving the screen ends verification. The state-loss variant is used because onStop can
        // run after the state has been saved.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        Logs.wtf("biometrics decrypt verify dialog show")
    }
}
