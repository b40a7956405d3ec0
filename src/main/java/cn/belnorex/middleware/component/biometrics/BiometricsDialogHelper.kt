/*
 * Decides which biometric dialog to show, based on BiometricsSettings checks, and routes the
 * outcome back to a caller's listener or lambdas. The decrypt path shows the verify dialog only
 * when the hardware and keyguard checks pass and no fingerprint change is reported; otherwise it
 * may reset stored biometric data, and it ends in onSuccess. The encrypt path first runs a
 * trade-password dialog with retry when no trade password is given, takes its type-0 password,
 * then opens the encrypt dialog, wrapping the three lambdas in EncryptVerifyListener. The other
 * methods build prompt dialogs whose buttons either run caller actions or send app-wide
 * broadcasts.
 */
package cn.belnorex.middleware.component.biometrics

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import callback.Action
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import app.resources.DefaultStyleIds
import resources.R
import trade.dialog.TradeDialogFactory
import widget.DialogView

object BiometricsDialogHelper {


    /**
     * 显示生物识别解密验证对话框。
     * 如果设备支持生物识别且硬件可用：生物识别信息未变更时显示验证对话框；已变更时重置生物识别并弹出提示。
     * 未显示验证对话框时调用成功回调。
     *
     * @param context 上下文
     * @param fragmentManager Fragment管理器，用于显示对话框
     * @param iBiometricsDecryptListener 生物识别解密监听器，处理验证结果
     */
    fun showBiometricsDecryptVerify(
        context: Context,
        fragmentManager: FragmentManager,
        iBiometricsDecryptListener: BiometricsDecryptListener
    ) {
        // Both checks must pass, and they short-circuit: when isHardwareDetected is false,
        // checkBiometricsSupport is never called, so its error callback cannot pop a dialog.
        if (BiometricsSettings.isHardwareDetected(context) &&
            BiometricsSettings.checkBiometricsSupport(context)
        ) {
            // Holds FingerprintHelper.hasFingerprintChanged for the current user id: false leads
            // to the verify dialog, true to a reset of stored data.
            val isUserBiometricsBound = BiometricsSettings.isUserBiometricsBound(context)
            if (!isUserBiometricsBound) {
                // Returns right after show because the listener now belongs to the dialog, and the
                // onSuccess call below must not also fire.
                val dialog = BiometricsDecryptVerifyDialog.newInstance()
                dialog.setBiometricsDecryptListener(iBiometricsDecryptListener)
                dialog.show(fragmentManager, "biometricsDecryptVerifyDialog")
                return
            } else {
                // On a reported change, the payment helper data, stored password and open flag are
                // cleared and the shared change flag is set before the notice appears. Control
                // then falls through to onSuccess, so a supported device with a changed
                // fingerprint gets a reset, the notice and a success callback.
                BiometricsSettings.resetBiometrics()
                BiometricsSettings.setBiometricsSystemChanged(true)
                showBiometricsDisabledDialog(context)
            }
        }

        // 未显示验证对话框时直接调用成功回调
        iBiometricsDecryptListener.onSuccess()
    }

    /**
     * 显示生物识别加密验证对话框。
     * 如果设备支持生物识别且硬件可用，则显示验证对话框；否则调用失败回调。
     */
    private fun showEncryptVerifyDialog(
        context: Context,
        fragmentManager: FragmentManager,
        tradePassword: String,
        onSuccess: (Boolean) -> Unit,
        onFailed: (Boolean) -> Unit,
        onCanceled: () -> Unit
    ) {
        // Same double check as the decrypt path, but failure here gives onFailed(false) with no
        // dialog, not a success.
        if (BiometricsSettings.isHardwareDetected(context) &&
            BiometricsSettings.checkBiometricsSupport(context)
        ) {
            // The password goes to the encrypt dialog when it is created, and the wrapper maps
            // that dialog's listener calls onto the three lambdas.
            val dialog = BiometricsEncryptVerifyDialog.newInstance(tradePassword)
            dialog.setBiometricsEncryptListener(EncryptVerifyListener(onSuccess, onFailed, onCanceled))
            dialog.show(fragmentManager, "biometricsEncryptVerifyDialog")
            return
        }

        onFailed.invoke(false)
    }

    /**
     * 检查生物识别加密验证状态。
     * 如果已有交易密码，则直接显示加密验证对话框；
     * 否则先验证交易密码，并根据验证结果调用相应的回调。
     */
    fun checkEncryptVerify(
        context: Context,
        fragmentManager: FragmentManager,
        tradePassword: String,
        onSuccess: (Boolean) -> Unit,
        onFailed: (Boolean) -> Unit,
        onCanceled: () -> Unit
    ) {
        // An empty password means it must first be collected through the trade-password dialog; a
        // non-empty one goes straight to the encrypt dialog.
        if (tradePassword.isEmpty()) {
            // Only keyguard support is checked here. The hardware check runs later in
            // showEncryptVerifyDialog, after the password has been entered.
            if (BiometricsSettings.checkBiometricsSupport(context)) {
                val biometricsPrompt = context.getString(R.string.lib_middleware_check_biometrics_prompt)
                val displayInfo = TradeDialogFactory.createVerifyDisplayInfo(context, biometricsPrompt)
                val model = VerifyTradeModel(displayInfo, false)
                // Success continues to the encrypt dialog, cancel forwards to onCanceled, and
                // failure receives the over-limit flag and error before onFailed is called.
                BaseTradeDialog.showVerifyTradeWithRetry(
                    fragmentManager,
                    model,
                    { dialog ->
                        handleEncryptVerifySuccess(
                            context,
                            fragmentManager,
                            onSuccess,
                            onFailed,
                            onCanceled,
                            dialog
                        )
                    },
                    { dialog ->
                        handleEncryptVerifyCancel(onCanceled, dialog)
                    },
                    { dialog, isOverLimit, throwable ->
                        handleEncryptVerifyFailure(context, onFailed, dialog, isOverLimit, throwable)
                    }
                )
                // Returning here keeps the unsupported-device log and onFailed from running once
                // the dialog is up.
                return
            }

            Logs.wtf("not support fingerprint recognition")
            onFailed.invoke(false)
        } else {
            showEncryptVerifyDialog(context, fragmentManager, tradePassword, onSuccess, onFailed, onCanceled)
        }
    }

    /********************************************************************************
     *                          私有工具方法
     *********************************************************************************/
    private class EncryptVerifyListener(
        private val successCallback: (Boolean) -> Unit,
        private val failCallback: (Boolean) -> Unit,
        private val cancelCallback: () -> Unit
    ) : BiometricsEncryptListener {
        /**
         * Each override passes its argument, if any, unchanged to the matching lambda, so callers
         * see the dialog's server-bind booleans directly.
         */
        override fun onSuccess(isServerBindSucceed: Boolean) {
            successCallback.invoke(isServerBindSucceed)
        }

        override fun onCancel() {
            cancelCallback.invoke()
        }

        override fun onFailed(isServerBindFailed: Boolean) {
            failCallback.invoke(isServerBindFailed)
        }
    }


    /**
     * Runs after the trade password is accepted. It reads the entered password of type 0 from the
     * dialog, or an empty string when the dialog is null, and hands it to the encrypt dialog,
     * which repeats the hardware and keyguard checks.
     */
    private fun handleEncryptVerifySuccess(
        context: Context,
        fragmentManager: FragmentManager,
        successCallback: (Boolean) -> Unit,
        failCallback: (Boolean) -> Unit,
        cancelCallback: () -> Unit,
        dialog: BaseTradeDialog<*, *>?
    ) {
        Logs.wtf("biometrics encrypt verify success")
        val tradePassword = dialog?.getPasswordByType(0).orEmpty()
        showEncryptVerifyDialog(context, fragmentManager, tradePassword, successCallback, failCallback, cancelCallback)
    }

    /**
     * isCheckOut receives the over-limit flag. When it is false, the throwable goes to ErrorHelper
     * and so must be non-null; when it is true, error handling is skipped. Either way onFailed
     * gets false, so an over-limit failure only calls onFailed(false).
     */
    private fun handleEncryptVerifyFailure(
        context: Context,
        failCallback: (Boolean) -> Unit,
        dialog: BaseTradeDialog<*, *>?,
        isCheckOut: Boolean,
        throwable: Throwable?
    ) {
        Logs.wtf("biometrics encrypt verify fail")
        if (!isCheckOut) {
            ErrorHelper.handleError(context, throwable!!)
        }
        failCallback.invoke(false)
    }

    /**
     * 处理加密验证取消事件。
     * 调用取消回调。
     */
    private fun handleEncryptVerifyCancel(cancelCallback: () -> Unit, dialog: BaseTradeDialog<*, *>?) {
        Logs.wtf("biometrics encrypt verify cancel")
        cancelCallback.invoke()
    }





    /********************************************************************************
     *                          弹窗
     *********************************************************************************/
  
    /**
     * 显示生物识别指纹锁定提示对话框。
     */
    fun showFingerprintLockedDialog(context: Context) {
        // Only the bottom button, labelled with the cancel text, is given an action, which sends
        // the device_biometric_locked broadcast; no action is passed for the top button.
        val content = context.getString(R.string.lib_middleware_fingerprint_locked_content)
        val hint = context.getString(R.string.lib_middleware_user_read)
        val buttonText = context.getString(R.string.lib_middleware_cancel)
        val dialog = DialogManager.createTopBottomDialog(
            context = context,
            alertMsg = content,
            topButton = hint,
            bottomButton = buttonText,
            bottomBtnAction = { _, dialogView -> sendBiometricLockedBroadcast(context, dialogView) }
        )
        dialog.show()
    }

    /**
     * 发送广播，表明设备生物识别功能的锁定状态已更改。
     */
    private fun sendBiometricLockedBroadcast(context: Context, dialog: DialogView) {
        // A plain implicit broadcast with only the action set, sent through
        // BaseApp.getAppContext().
        val intent = Intent("device_biometric_locked")
        BaseApp.getAppContext().sendBroadcast(intent)
    }

    /*
     * 显示生物识别警告对话框
     */
    fun showBiometricsAlertDialog(
        context: Context,
        cancelAction: (Context, DialogView) -> Unit,
        closeAction: (Context, DialogView) -> Unit
    ) {
        val leftButtonContent = context.getString(R.string.lib_middleware_biometrics_use_login_password)
        val rightButtonContent = context.getString(R.string.lib_middleware_biometrics_go_setting)
        val alertMsg = context.getString(R.string.lib_middleware_access_sensitive_features)
        // The top button shows the go-to-settings text and runs cancelAction, and the bottom
        // button shows the login-password text and runs closeAction.
        val bioDialog = DialogManager.createTopBottomDialog(
            context = context,
            alertMsg = alertMsg,
            topButton = rightButtonContent,
            bottomButton = leftButtonContent,
            bottomBtnAction = closeAction,
            topAction = cancelAction
        )
        // Button styles are applied after creation by looking up the layout ids: the top button
        // gets textAppearanceH and the bottom gets textAppearanceJ.
        val topButton = bioDialog.findViewById<TextView>(R.id.dialog_button_top)
        topButton.setTextAppearance(topButton.context, DefaultStyleIds.textAppearanceH)
        val bottomButton = bioDialog.findViewById<TextView>(R.id.dialog_button_bottom)
        bottomButton.setTextAppearance(bottomButton.context, DefaultStyleIds.textAppearanceJ)
        // Marked not cancelable before it is shown.
        bioDialog.setCancelable(false)
        bioDialog.show()
    }


    /**
     * 显示需要权限的对话框，主要用于拥有设备但是未录入指纹的用户
     */
    fun showNeedPermissionDialog(context: Context) {
        val noPermission = context.getString(R.string.lib_middleware_biometrics_no_permission)
        val goSetting = context.getString(R.string.lib_middleware_biometrics_go_setting)
        val cancel = context.getString(R.string.lib_middleware_cancel)
        // Both buttons send the same device_need_biometric_permission action, so a receiver cannot
        // tell the settings button from cancel.
        val needPermissionDialog = DialogManager.createTopBottomDialog(
            context = context,
            alertMsg = noPermission,
            topButton = goSetting,
            bottomButton = cancel,
            bottomBtnAction = { _, dialogView -> sendNeedPermissionCancelBroadcast(context, dialogView) },
            topAction = { _, dialogView -> sendNeedPermissionCloseBroadcast(context, dialogView) })
        needPermissionDialog.show()
    }

    private fun sendNeedPermissionCancelBroadcast(context: Context, dialog: DialogView) {
        val intent = Intent("device_need_biometric_permission")
        BaseApp.getAppContext().sendBroadcast(intent)
    }

    /**
     * Sends the same action, with no extras, as the cancel sender above.
     */
    private fun sendNeedPermissionCloseBroadcast(context: Context, dialog: DialogView) {
        val intent = Intent("device_need_biometric_permission")
        BaseApp.getAppContext().sendBroadcast(intent)
    }

    /**
     * 显示生物识别设置对话框。
     *
     * @param isSettingPage 一个布尔值，指示当前是否在设置页面中。
     */
    fun showSettingPermissionDialog(isSettingPage: Boolean, context: Context) {
        // The defaults suit a non-settings screen. When isSettingPage is true, the bottom text
        // becomes the open-setting string and the message becomes the settings-page variant; false
        // keeps the cancel text and the general no-permission message.
        var btn = context.getString(R.string.lib_middleware_cancel)
        var alertMsg = context.getString(R.string.lib_middleware_biometrics_no_permission)
        if (isSettingPage) {
            btn = context.getString(R.string.lib_middleware_biometrics_open_setting)
            alertMsg = context.getString(R.string.lib_middleware_biometrics_setting_no_permission)
        }
        val hint = context.getString(R.string.lib_middleware_biometrics_go_setting)
        // Only the bottom button gets an action, and it sends the need-permission broadcast
        // whichever page the dialog is on.
        val dialogInfo = DialogManager.createTopBottomDialog(
            context = context,
            alertMsg = alertMsg,
            topButton = hint,
            bottomButton = btn,
            bottomBtnAction = { _, dialogView -> sendNeedPermissionSettingBroadcast(context, dialogView) }
        )
        dialogInfo.show()
    }

    /**
     * 发送广播以请求重新进入生物识别设置界面。
     */
    private fun sendNeedPermissionSettingBroadcast(context: Context, dialog: DialogView) {
        // Uses the same action string as the need-permission dialog senders, so the same receivers
        // handle it.
        val intent = Intent("device_need_biometric_permission")
        BaseApp.getAppContext().sendBroadcast(intent)
    }


    /**
     * 显示当前设备不支持生物识别提示窗口
     */
    fun showBiometricsNotAvailableDialog(context: Context) {
        // Single OK button with no action passed. BiometricsSettings shows it for error code 902.
        val dialogInfo = DialogManager.createSingleButtonDialog(
            context = context,
            alertMsg = context.getString(R.string.lib_middleware_biometrics_not_available),
            button = context.getString(R.string.lib_middleware_ok)
        )
        dialogInfo.show()
    }


    /**
     * 显示生物识别禁用提示窗口
     *
     */
    fun showBiometricsDisabledDialog(context: Context) {
        // The decrypt path shows this after it resets stored data because of a fingerprint change.
        val dialogInfo = DialogManager.createSingleButtonDialog(
            context = context,
            alertMsg = context.getString(R.string.lib_middleware_biometrics_to_setting),
            button = context.getString(R.string.lib_middleware_ok)
        )
        dialogInfo.show()
    }



    /**
     * 显示确认弹框
     */
    fun showConfirmAlertDialog(
        context: Context,
        alertMsg: String,
        leftBtnAction: Context.(DialogView) -> Unit,
        confirmAction: Context.(DialogView) -> Unit
    ) {
        val leftButtonContent = context.getString(R.string.lib_middleware_dialog_cancel)
        val rightButtonContent = context.getString(R.string.lib_middleware_sure)
        // The top button carries the cancel text and leftBtnAction, and the bottom button carries
        // the confirm text and confirmAction. The receiver-style lambdas fit DialogManager's
        // two-parameter actions because Kotlin treats the receiver as the first argument.
        val bioDialog = DialogManager.createTopBottomDialog(
            context = context,
            alertMsg = alertMsg,
            topButton = leftButtonContent,
            bottomButton = rightButtonContent,
            bottomBtnAction = confirmAction,
            topAction = leftBtnAction
        )
        bioDialog.show()
    }

    /**
     * 显示生物识别引导 Dialog。
     */
    fun showBiometricsGuideDialog(
        fragmentManager: FragmentManager,
        positiveAction: Action,
        negativeAction: Action,
    ) {
        //生物识别引导 Dialog
        val dialog = BiometricsGuideOpenDialog.newInstance(positiveAction, negativeAction)
        // Both Actions go unchanged to the dialog's factory, and the tag names the fragment in the
        // manager.
        dialog.show(fragmentManager, "biometricsGuideOpenDialog")
    }
}
