/*
 * Lock page for a logged-in user while AppStateHolder reports the active state. It shows the
 * masked account and avatar, then prompts for biometric or password verification. Every path that
 * closes the page goes through exitAfterVerify, which resets AppStateHolder before finishing. Back
 * does not close the page. The login text logs out and posts TypeConfig for other listeners to
 * handle.
 */
package cn.belnorex.middleware.component

import android.os.Bundle
import app.activity.ActivityStackManager
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.resources.StringIds
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.BiometricsStatusListener
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.biometrics.LoginBiometricsDecryptVerifyDialog
import cn.belnorex.middleware.databinding.MiddlewareActivityFingerprintVerificationBinding
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.manager.AppStateHolder
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.MiddlewareManager
import com.alibaba.android.arouter.facade.annotation.Route
import events.EventBus
import events.TypeConfig
import events.VerificationPassedEvent
import ui.items.BoldTextItem

@Route(path = "/belnorex_middleware/FingerprintVerificationActivity")
class FingerprintVerificationActivity :
    BaseViewBindingTranslucentActivity<MiddlewareActivityFingerprintVerificationBinding>() {

    override fun onBackPressed() {
        // super is not called, so back is handed to ActivityStackManager and never finishes this
        // page.
        ActivityStackManager.getInstance().backToDesktop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both checks run before super.onCreate; if either fails, the reason is logged and finish
        // is called.
        val isLogin = MiddlewareManager.userProtocol.isLoggedIn()
        val isCheckStatus = AppStateHolder.isActiveState
        if (!isLogin || !isCheckStatus) {
            Logs.wtf("close the fingerprint recognition auto login verification page, the reason is: isLogin = $isLogin, isCheckStatus = $isCheckStatus")
            finish()
        }

        super.onCreate(savedInstanceState)

        binding.let {
            val titleView = it.ctFingerprintPage.addItem(BoldTextItem(this))
            titleView.text = getString(StringIds.fingerprintPageTitle)
            titleView.setTextAppearance(this, DefaultStyleIds.titleText)

            it.tvLogin.setOnClickListener {
                // The page does not finish itself here; logging out and posting TypeConfig leave
                // the next step to whoever listens for that event.
                MiddlewareManager.Logout()
                EventBus.getInstance().post(TypeConfig())
            }

            // The account string is masked before display.
            it.tvAccount.text = AccountUtils.maskAccount(MiddlewareManager.userProtocol.getAccount())

            it.tvTouchId.setOnClickListener {
                showBiometricLogin()
            }

            loadAvatar()
            // Posting defers the first prompt until after onCreate has returned, so the dialog is
            // shown on an activity that is already created; tapping tvTouchId shows it again.
            it.tvTouchId.post {
                showBiometricLogin()
            }
        }
    }

    fun loadAvatar() {
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // When logged in, the avatar URL is loaded with a placeholder; otherwise the default
            // avatar drawable is shown.
            binding.ivAvatar.loadUrl(MiddlewareManager.userProtocol.getUserAvatar(), DrawableIds.avatarPlaceholder)
        } else {
            binding.ivAvatar.setImageResource(DrawableIds.avatarDefault)
        }
    }

    fun showBiometricLogin() {
        // 设备硬件是否支持指纹/人脸识别
        if (!BiometricsSettings.checkBiometricsSupport(this)) return
        // 指纹/人脸识别信息已变更时，需要重新验证登录密码
        if (BiometricsSettings.isLoginBiometricsBound(this)) {
            // In this branch the user must confirm and then re-enter the login password. On
            // success, the stored biometric login is cleared, the auto-login verify type is reset,
            // VerificationPassedEvent is posted, and the page exits. The log line below runs as
            // soon as the dialog is shown, not after the user answers.
            AutoLoginHelper.showConfirmDialog(this) { _, _ ->
                MiddlewareManager.passportProtocol.startVerifyLoginPwd(this@FingerprintVerificationActivity) {
                    // 账号登录密码验证通过
                    BiometricsSettings.clearLoginBiometrics()
                    AutoLoginManager.resetAutoLoginVerifyType()
                    EventBus.getInstance().post(VerificationPassedEvent())
                    exitAfterVerify()
                }
            }
            Logs.wtf("when auto login fingerprint unlock, detected the user fingerprint identification information has changed")
        } else {
            // Otherwise a biometric decrypt dialog is shown. Its action button falls back to
            // password verification, and cancelling exits through the same path as a successful
            // check.
            LoginBiometricsDecryptVerifyDialog().apply {
                this.setBiometricsDecryptListener(object : BiometricsStatusListener {
                    override fun onAction() {
                        MiddlewareManager.passportProtocol.startVerifyLoginPwd(this@FingerprintVerificationActivity) {
                            // 账号登录密码验证通过
                            exitAfterVerify()
                        }
                    }

                    // Confirm (the negative button) does nothing, so the page stays open.
                    override fun onConfirm() = Unit

                    override fun onCancel() {
                        exitAfterVerify()
                    }

                })
            }.show(this.supportFragmentManager, "goToLoginBiometricsDecryptVerifyDialog")
        }
    }

    private fun exitAfterVerify() {
        // AppStateHolder is reset before finishing, on every path in showBiometricLogin that
        // closes the page.
        AppStateHolder.resetState()
        finish()
    }
}
