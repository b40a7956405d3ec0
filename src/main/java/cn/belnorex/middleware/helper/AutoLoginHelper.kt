/*
 * Builds the prompts used to turn on and confirm auto login. Plain two-button prompts are created
 * through DialogManager, and biometric verification dialogs are shown as fragments.
 * buildAutoLoginDialog hands its dialog back inside a queue entry, while the confirm and
 * two-button helpers show theirs at once. The encrypt verification dialog reports through the
 * private VerifyCallback, which forwards only a success result, carrying the server-bind flag, to
 * the caller. The decrypt dialog hands its outcome back through a BiometricsStatusListener.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.BiometricsEncryptListener
import cn.belnorex.middleware.component.biometrics.BiometricsStatusListener
import cn.belnorex.middleware.component.biometrics.LoginBiometricsDecryptVerifyDialog
import cn.belnorex.middleware.component.biometrics.LoginBiometricsEncryptVerifyDialog
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import dialog.DialogView
import app.dialogqueue.QueueEntry
import resources.ResourceIds
import router.routeTo

/**
 * 主要用于自动登录相关
 */
object AutoLoginHelper {

    /**
     * 跳转自动登录设置页面
     */
    private fun openAutoLoginSetting(context: Context) {
        // Navigation goes through the router by path string, so the settings page must be
        // registered under exactly this route.
        routeTo("/belnorex_mine/AutoLoginSettingActivity", context)
    }

    /**
     * 构建开启自动登录的提示框
     */
    fun buildAutoLoginDialog(context: Context): QueueEntry {
        // All four strings are resolved from the given context when the dialog is built.
        val title = context.getString(ResourceIds.autoLoginDialogTitle)
        val message = context.getString(ResourceIds.autoLoginDialogMessage)
        val noText = context.getString(ResourceIds.autoLoginCancel)
        val yesText = context.getString(ResourceIds.autoLoginConfirm)
        // Only the confirm action is supplied, and it opens the auto login settings page; the left
        // button is given just its label.
        val dialog = DialogManager.createTwoButtonDialog(
            context = context,
            alertMsg = message,
            title = title,
            leftButton = noText,
            rightButton = yesText,
            confirmAction = { _, _ ->
                openAutoLoginSetting(context)
            }
        )
        // The dialog is not shown here. It is wrapped in a QueueEntry with priority 0 and returned
        // for the caller to schedule.
        return QueueEntry.Builder(dialog).setPriority(0).build()
    }

    /**
     * 显示确认提示框
     */
    fun showConfirmDialog(context: Context, confirmAction: (Context, DialogView) -> Unit) {
        val title = context.getString(ResourceIds.confirmDialogTitle)
        val message = context.getString(ResourceIds.confirmDialogMessage)
        // The cancel label reuses the auto login cancel text, while the title, message and confirm
        // label belong to this dialog. The caller's confirmAction is passed through unchanged.
        val noText = context.getString(ResourceIds.autoLoginCancel)
        val yesText = context.getString(ResourceIds.confirmDialogButton)
        val dialog = DialogManager.createTwoButtonDialog(
            context = context,
            alertMsg = message,
            title = title,
            leftButton = noText,
            rightButton = yesText,
            confirmAction = confirmAction
        )
        // Unlike buildAutoLoginDialog, this dialog is shown immediately instead of being returned.
        dialog.show()
    }

    /**
     * 显示双按钮确认提示框，两个按钮都属于交互操作的动作
     *
     * @param context Context
     * @param leftBtnAction (Context, DialogView) -> Unit
     * @param confirmAction (Context, DialogView) -> Unit
     */
    fun showTwoButtonDialog(
        context: Context,
        leftBtnAction: (Context, DialogView) -> Unit,
        confirmAction: (Context, DialogView) -> Unit
    ) {
        val dialogMsg = context.getString(ResourceIds.twoButtonDialogMessage)
        val noText = context.getString(ResourceIds.autoLoginCancel)
        val yesText = context.getString(ResourceIds.autoLoginConfirm)
        // No title argument is given here, unlike the other two-button dialogs in this file. Both
        // button actions come from the caller.
        val dialog = DialogManager.createTwoButtonDialog(
            context = context,
            alertMsg = dialogMsg,
            rightButton = yesText,
            leftButton = noText,
            leftBtnAction = leftBtnAction,
            confirmAction = confirmAction
        )
        dialog.show()
    }

    /**
     * 显示加密验证
     * @param fragmentManager FragmentManager
     * @param onSuccess (Boolean) -> Unit
     */
    fun showEncryptVerifyDialog(fragmentManager: FragmentManager, onSuccess: (Boolean) -> Unit) {
        val dialog = LoginBiometricsEncryptVerifyDialog()
        // VerifyCallback forwards only a success to the caller. Cancel and failure are logged, and
        // onSuccess is not called for them.
        dialog.setCallback(VerifyCallback(onSuccess))
        // The tag string identifies this dialog fragment within the given FragmentManager.
        dialog.show(fragmentManager, "TurnOnAutoLoginFingerprintRecognition")
    }

    /**
     * 显示解密验证
     * @param activity FragmentActivity
     * @param fragmentManager FragmentManager
     * @param onSuccess Function0<Unit>
     */
    fun showDecryptVerifyDialog(activity: FragmentActivity, fragmentManager: FragmentManager, onSuccess: () -> Unit) {
        val dialog = LoginBiometricsDecryptVerifyDialog()
        dialog.setBiometricsDecryptListener(object : BiometricsStatusListener {
            override fun onAction() {
                // onAction starts the passport protocol's login-password verification on the
                // activity, and onSuccess is invoked from the lambda handed to it.
                MiddlewareManager.getPassportProtocol().startVerifyLoginPwd(activity, {
                    onSuccess.invoke()
                })
            }

            override fun onConfirm() {

            }

            override fun onCancel() {
                onSuccess()
            }
        })
        dialog.show(fragmentManager, "VerifyAutoLoginFingerprintRecognition")
    }

    /**
     * 生物识别加密校验回调
     */
    private class VerifyCallback(private val onSuccess: (Boolean) -> Unit) : BiometricsEncryptListener {

        override fun onCancel() {
            Logs.debug("the user cancel turn on auto login fingerprint recognition verification")
        }

        /**
         * The server-bind flag reaches the caller's callback as is.
         */
        override fun onSuccess(isServerBindSucceed: Boolean) {
            Logs.debug("the user turn on auto login fingerprint recognition verification success")
            onSuccess.invoke(isServerBindSucceed)
        }

        /**
         * Failure is only logged, so the caller gets no callback on failure or cancel.
         */
        override fun onFailed(isServerBindFailed: Boolean) {
            Logs.error("the user turn on auto login fingerprint recognition verification failed")
        }
    }

}
