/*
 * Verifies the login password through a chain of dialogs. verifyLoginPwd opens
 * VerifyLoginPwdDialog, and PasswordVerifyListener sends the entered password, with the stored uin
 * and salt, through LoginPwdVerifyViewModel inside a loading dialog; success invokes the caller's
 * action. Failures go through ErrorHelper to handleVerifyErrorCode, which may reopen the password
 * dialog with the same callbacks or start a forgot-password path. That path checks the user,
 * queries a verification code and routes to ForgetPasswordActivity with the returned captcha key.
 */
package cn.belnorex.passport.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.middleware.component.loginverify.VerifyLoginPwdDialog
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.DialogListItemModel
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.login.business.LoginPwdVerifyViewModel
import kotlinx.coroutines.Job
import app.resources3.StringResourceIds
import app.margin.RouteNavigator
import app.util.NumberParser

/**
 * 登录验证 Helper、用于密码验证、验证码验证等验证行为的封装
 */
object LoginVerifyHelper {

    /**
     * Entry point. Either callback may be null, in which case success or the fallback failure
     * callback is simply skipped.
     */
    @JvmStatic
    fun verifyLoginPwd(activity: FragmentActivity, verifySuccessAction: (() -> Unit)?, verifyFailedAction: ((Throwable) -> Unit)?) {
        showVerifyLoginPwdDialog(activity, verifySuccessAction, verifyFailedAction)
    }

    /**
     * Starts the forgot-password path. The lambda receives the loading dialog and returns the Job
     * from showPasswordVerify.
     */
    private fun showVerifyOptionsDialog(activity: FragmentActivity) {
        DialogManager.createLoadingDialog(
            activity,
            loadingActionCoroutine = { showPasswordVerify(activity, it) },
        )
    }

    /**
     * The view model is scoped to the activity, so this method and queryPasswordVerify share one
     * LoginPwdVerifyViewModel instance. A successful checkUser passes its data on to the code
     * query; a failure only shows an error.
     */
    private fun showPasswordVerify(activity: FragmentActivity, dialog: LifecycleDialog): Job = MiddlewareManager.run {
        val account = userProtocol.getAccount()
        val model = ViewModelProvider(activity).get(LoginPwdVerifyViewModel::class.java)
        return model.checkUser(
            account,
            PassportAccountHelper.getAccountTypeName(account),
            successAction = { data ->
                showForgetPasswordOptions(activity, model, data)
            },
            failedAction = { showErrorToast(activity, it) }
        )
    }

    private fun showErrorToast(activity: FragmentActivity, throwable: Throwable) {
        ErrorHelper.showError(activity, throwable)
    }

    private fun showForgetPasswordOptions(activity: FragmentActivity, viewModel: LoginPwdVerifyViewModel, data: CheckUserResponse.Data) {
        DialogManager.createLoadingDialog(
            activity,
            loadingActionCoroutine = {
                queryForgetPasswordCode(viewModel, activity, data, it)
            },
        )
    }

    /**
     * Asks for a code of verification type "1" for the current account, using the register type
     * from AccountCheckHelper.classifyLoginName. The returned captchaKey is forwarded to the reset
     * screen.
     */
    private fun queryForgetPasswordCode(
        viewModel: LoginPwdVerifyViewModel,
        activity: FragmentActivity,
        data: CheckUserResponse.Data,
        dialog: LifecycleDialog
    ): Job = MiddlewareManager.run {
        return viewModel.queryCode(
            loginName = userProtocol.getAccount(),
            verificationType = "1",
            registerType = AccountCheckHelper.classifyLoginName(userProtocol.getAccount()),
            false,
            action = { captchaKey ->
                routeToForgetPassword(activity, data, captchaKey)
            },
            errorAction = { showQueryError(activity, it) }
        )
    }

    /**
     * Passes the captcha key, plus the activation flag from the checkUser data, to the
     * reset-password screen as extras.
     */
    private fun routeToForgetPassword(activity: FragmentActivity, data: CheckUserResponse.Data, captchaKey: String) {
        RouteNavigator.routeTo("/belnorex_open_account/ForgetPasswordActivity", activity, block = {
            withString("login_captcha_key", captchaKey)
            withBoolean("is_active_key", data.isIdActivated())
        })
    }

    private fun showQueryError(activity: FragmentActivity, error: Throwable) {
        ErrorHelper.showError(activity, error)
    }

    /**
     * handleVerifyErrorCode serves as ErrorHelper's handler. It returns true for the two codes it
     * answers with its own dialog, and false otherwise.
     */
    private fun handleLoginError(activity: FragmentActivity, throwable: Throwable, verifySuccessAction: (() -> Unit)?, verifyFailedAction: ((Throwable) -> Unit)?) {
        ErrorHelper.showError(
            activity,
            throwable,
            handler = { code, message ->
                handleVerifyErrorCode(
                    activity, verifyFailedAction, throwable, verifySuccessAction, code, message
                )
            }
        )
    }

    private fun handleVerifyErrorCode(activity: FragmentActivity, verifyFailedAction: ((Throwable) -> Unit)?, throwable: Throwable, verifySuccessAction: (() -> Unit)?, code: Int, message: String): Boolean {
        return when (code) {
            4087 -> {
                // message 为密码已错误的次数
                val errorCount = NumberParser.parseLongOrDefault(message, 0L)
                val title = errorCount.retryWarning(activity)
                // From three errors on, only cancel or retry is offered, and retry reopens the
                // password dialog with the original callbacks.
                if (errorCount >= 3) {
                    DialogManager.createTwoButtonDialog(
                        activity,
                        alertMsg = title,
                        leftButton = activity.getString(StringResourceIds.cancel),
                        rightButton = activity.getString(StringResourceIds.retry),
                        confirmAction = { _, _ ->
                            showVerifyLoginPwdDialog(activity, verifySuccessAction, verifyFailedAction)
                        },
                    ).show()
                    return true
                }
                // Declared before the items so their click lambdas capture the variable and see
                // the dialog assigned below by the time they are clicked.
                var commonListDialog: LifecycleDialog? = null
                val models: MutableList<DialogListItemModel> = mutableListOf(
                    DialogListItemModel(
                        content = activity.getString(StringResourceIds.reset_password),
                        "",
                        clickAction = { context -> dismissDialogAndReopen(commonListDialog, activity, context) }
                    ),
                    DialogListItemModel(
                        content = activity.getString(StringResourceIds.retry),
                        "",
                        clickAction = { context -> dismissDialogAndVerifyPwd(commonListDialog, activity, verifySuccessAction, verifyFailedAction, context) }
                    )
                )
                commonListDialog = DialogManager.createListDialog(
                    activity,
                    title,
                    models,
                    activity.getString(StringResourceIds.cancel)
                )
                commonListDialog.show()
                return true
            }

            // Offers the forgot-password path instead of a retry.
            7014 -> {
                DialogManager.createTwoButtonDialog(
                    activity,
                    alertMsg = activity.getString(StringResourceIds.pwd_state_error_message),
                    leftButton = activity.getString(StringResourceIds.cancel),
                    rightButton = activity.getString(StringResourceIds.forget_password),
                    confirmAction = { _, _ ->
                        showVerifyOptionsDialog(activity)
                    },
                ).show()
                return true
            }

            else -> {
                // Any other code goes to the caller's failure action, if one is present, and
                // reports false to ErrorHelper.
                verifyFailedAction?.invoke(throwable)
                return false
            }
        }
    }

    /**
     * Fills the pwd_error_count_message string with the error count as text.
     */
    private fun Long.retryWarning(activity: FragmentActivity) = activity.getString(StringResourceIds.pwd_error_count_message, toString())

    /**
     * Reset-password item: closes the list dialog, then starts the forgot-password path from the
     * user check.
     */
    private fun dismissDialogAndReopen(
        dialog: LifecycleDialog?,
        activity: FragmentActivity,
        context: Context
    ) {
        dialog?.dismiss()
        showVerifyOptionsDialog(activity)
    }

    /**
     * Retry item: closes the list dialog and shows a fresh password dialog with the same
     * callbacks, so the flow can repeat until success or an unhandled code.
     */
    private fun dismissDialogAndVerifyPwd(
        dialog: LifecycleDialog?,
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?,
        context: Context
    ) {
        dialog?.dismiss()
        showVerifyLoginPwdDialog(activity, verifySuccessAction, verifyFailedAction)
    }

    /**
     * Every retry path returns here, with the dialog shown under the tag VerifyLoginPwdDialog on
     * the activity's support fragment manager.
     */
    private fun showVerifyLoginPwdDialog(activity: FragmentActivity, verifySuccessAction: (() -> Unit)?, verifyFailedAction: ((Throwable) -> Unit)?) {
        VerifyLoginPwdDialog(
            PasswordVerifyListener(activity, verifySuccessAction, verifyFailedAction)
        ).show(activity.supportFragmentManager, "VerifyLoginPwdDialog")
    }

    /**
     * Links the dialog's confirm callback to the network check, holding the activity and callbacks
     * for that attempt.
     */
    private class PasswordVerifyListener(
        private val activity: FragmentActivity,
        private val verifySuccessAction: (() -> Unit)?,
        private val verifyFailedAction: ((Throwable) -> Unit)?
    ) : VerifyLoginPwdDialog.PwdConfirmListener {
        override fun onConfirm(pwd: String) {
            DialogManager.createLoadingDialog(
                activity,
                loadingActionCoroutine = {
                    queryPasswordVerify(activity, pwd, verifySuccessAction, verifyFailedAction, it)
                }
            )
        }
    }

    /**
     * Checks the entered password against the stored login uin and salt, and returns the Job to
     * the loading dialog that started it.
     */
    private fun queryPasswordVerify(
        activity: FragmentActivity,
        pwd: String,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?,
        dialog: LifecycleDialog
    ): Job {
        val model = ViewModelProvider(activity).get(LoginPwdVerifyViewModel::class.java)
        return model.verifyLoginPwd(
            uin = MiddlewareManager.userProtocol.getLoginUin(),
            salt = MiddlewareManager.userProtocol.getLoginSalt(),
            pwd = pwd,
            successAction = { data ->
                onPasswordVerified(verifySuccessAction, data)
            },
            failedAction = { throwable ->
                onPasswordVerifyError(activity, verifySuccessAction, verifyFailedAction, throwable)
            }
        )
    }

    /**
     * The response data is not passed on; the caller learns only that verification succeeded.
     */
    private fun onPasswordVerified(verifySuccessAction: (() -> Unit)?, data: VerifyPwdResponse.Data) {
        verifySuccessAction?.invoke()
    }

    /**
     * Forwards both callbacks so that a retry started from the error dialogs keeps them.
     */
    private fun onPasswordVerifyError(
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?,
        throwable: Throwable
    ) {
        handleLoginError(
            activity = activity,
            throwable = throwable,
            verifySuccessAction = verifySuccessAction,
            verifyFailedAction = verifyFailedAction
        )
    }
}
