/*
 * Shows the fingerprint prompt that enrols a password. After a successful scan it generates a
 * random word and encrypts it with the cipher from the authentication result. Inside a loading
 * dialog, it then asks BiometricsViewModel to bind the trade password from the arguments, the
 * random word and the hex ciphertext. The bind outcome returns through the view model's status,
 * where onBindStatus closes the dialog and reports onSuccess(true) or onFailed(true). Failed scans
 * have no limit here.
 */
package cn.belnorex.middleware.component.biometrics

import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.biometrics.constant.BiometricType
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import app.util.HexCodec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import resources.R

@RequiresApi(Build.VERSION_CODES.M)
internal class BiometricsEncryptVerifyDialog : BaseBiometricsVerifyDialog() {

    companion object {
        private const val KEY_TRADE_PWD = "KEY_TRADE_PWD"

        @RequiresApi(Build.VERSION_CODES.M)
        fun newInstance(tradePwd: String): BiometricsEncryptVerifyDialog {
            // The trade password travels in the fragment arguments, so a fragment recreated by the
            // framework still has it.
            return BiometricsEncryptVerifyDialog().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(KEY_TRADE_PWD, tradePwd)
                }
            }
        }
    }

    /**
     * viewModel
     */
    private lateinit var biometricsViewModel: BiometricsViewModel

    /**
     * 指纹加密回调
     */
    private var listener: BiometricsEncryptListener? = null

    /**
     * 启动指纹验证
     */
    private fun startFingerprintAuth() {
        fingerprintListener = BiometricsProvider.getBiometrics().createProvider(
            BiometricType.BIOMETRIC_TYPE_FINGERPRINT, 1,
            BiometricsSettings.getUserIdentifier(), object : FingerprintManagerCompat.AuthenticationCallback() {
                /**
                 * 指纹认证出错
                 */
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errMsgId, errString)

                    // Stops the listener first. A cancellation does nothing else, so the dialog
                    // stays open with the sensor stopped.
                    stopListening()
                    when (errMsgId) {
                        FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                            // 验证被取消, 什么也不做
                        }
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                            // Lockout closes this dialog, reports onFailed and shows a separate
                            // locked dialog; errorState keeps onResume from restarting the sensor.
                            onCancel()
                            errorState = true
                            BiometricsDialogHelper.showFingerprintLockedDialog(requireContext())
                        }
                        // Both of these codes close the dialog and set errorState. Only 902 also
                        // opens the not-available dialog.
                        902 -> {
                            onCancel()
                            errorState = true
                            BiometricsDialogHelper.showBiometricsNotAvailableDialog(requireContext())
                        }
                        903 -> {
                            onCancel()
                            errorState = true
                        }
                        else -> {
                            // Any other code leaves the dialog open in the error state, where the
                            // positive button is the way out.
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
                    // There is no attempt counter, so each failed scan only vibrates and flashes
                    // the error icon.
                    showRetryState()
                }

                /**
                 * 指纹认证成功
                 */
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    super.onAuthenticationSucceeded(result)
                    val cipher: Cipher? = result?.cryptoObject?.cipher
                    if (cipher == null) {
                        Logs.d("biometrics encrypt cipher is null")
                        showErrorState()
                        return
                    }
                    encryptRandomPassword(cipher)
                }
            })
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        tvPositive.setOnClickListener(this::onPositiveClick)
    }

    /**
     * 积极选择事件回调
     */
    private fun onPositiveClick(view: View) {
        // The positive button reports onCancel, whereas the private onCancel method reports
        // onFailed.
        dismiss()
        listener?.onCancel()
    }

    /**
     * 交易密码
     */
    private lateinit var tradePassword: String

    private fun readTradePassword() {
        // A missing argument becomes an empty string, which is still sent to bindBiometrics.
        tradePassword = arguments?.getString(KEY_TRADE_PWD) ?: ""
    }

    private fun initViewModel() {
        // The ViewModel is scoped to this fragment, and status is observed with the fragment as
        // lifecycle owner, so updates stop once the fragment is destroyed.
        val vm = ViewModelProvider(this).get(BiometricsViewModel::class.java)
        vm.status.observe(this, this::onBindStatus)
        biometricsViewModel = vm
    }

    private fun onBindStatus(status: Status) {
        // Any status other than Failed counts as success. Both branches dismiss before notifying
        // the listener with true.
        if (status is Status.Failed) {
            Logs.wtf("biometrics password bind failed")
            dismiss()
            listener?.onFailed(true)
        } else {
            Logs.wtf("biometrics password bind success")
            dismiss()
            listener?.onSuccess(true)
        }
    }

    /**
     * The ciphertext bytes are sent as hex text, together with the trade password read from the
     * arguments.
     */
    private fun bindBiometricsPassword(randomPwd: String, bs: ByteArray, lifecycleDialog: LifecycleDialog) =
        biometricsViewModel.bindBiometrics(tradePassword, randomPwd, HexCodec.toHex(bs))

    /**
     * 取消
     */
    private fun onCancel() {
        // Reports onFailed with no argument, whereas onBindStatus passes true.
        dismiss()
        listener?.onFailed()
    }

    /**
     * 加密随机生成的密码
     */
    fun encryptRandomPassword(cipher: Cipher) {
        // A new random word is made on each call, so a second successful scan would bind a
        // different word.
        val randomPwd = BiometricsSettings.generateRandomWord()
        try {
            // The word's UTF-8 bytes are encrypted in one doFinal call. A null return takes the
            // error state instead of starting the bind.
            val encrypted = cipher.doFinal(randomPwd.toByteArray(Charsets.UTF_8))
            if (encrypted == null) {
                Logs.d("biometrics encrypt encrypted is null")
                showErrorState()
            } else {
                // 绑定密码
                DialogManager.createLoadingDialog(requireContext(), "", null, loadingActionCoroutine = {
                    // The bind result arrives through status in onBindStatus, which dismisses
                    // and notifies the listener.
                    bindBiometricsPassword(randomPwd, encrypted, it)
                })
            }
        } catch (e: BadPaddingException) {
            Logs.d("biometrics encrypt throw encryption BadPaddingException, error = %s", e)
            showErrorState()
        } catch (e: IllegalBlockSizeException) {
            Logs.d("biometrics encrypt throw encryption IllegalBlockSizeException, error = %s", e)
            showErrorState()
        }
    }

    fun setBiometricsEncryptListener(iBiometricsEncrypt: BiometricsEncryptListener) {
        listener = iBiometricsEncrypt
    }

    /**
     * 显示错误状态
     */
    fun showErrorState() {
        // errorState keeps onResume from restarting the sensor. The message is hidden rather than
        // changed, and the positive button still leads to onCancel.
        errorState = true
        tvBiometricsTitle.setText(R.string.lib_biometrics_error)
        ivBiometrics.setImageResource(R.drawable.lib_biometrics_ic_error)
        tvBiometricsMessage.visibility = View.GONE
    }

    /**
     * 显示重试状态
     */
    private fun showRetryState() {
        // Makes the message visible again in case an earlier error state hid it.
        showIconAfterDelay()
        tvBiometricsTitle.setText(R.string.lib_biometrics_error)
        tvBiometricsMessage.setText(R.string.lib_biometrics_verify_touch_sensor)
        tvBiometricsMessage.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // startFingerprintAuth runs before tradePassword and the ViewModel are set. A success
        // callback needs both lateinit fields, and it cannot arrive before them because the sensor
        // only starts later, in onResume.
        bindClickListeners()
        startFingerprintAuth()
        readTradePassword()
        initViewModel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        Logs.wtf("biometrics encrypt verify dialog show")
    }
}
