/*
 * Turns failed requests into feedback for the user. Each entry point first offers the error to
 * handleUniversalError, which lets ErrorFilter intercept it and then reacts to a fixed set of
 * numeric codes with toasts, logout, login prompts or a trade verification dialog. Only when that
 * returns false does the entry point show its own toast. The entry points differ in toast style
 * and in what the caller may override. A custom handler gets the numeric code and message (and, in
 * handleErrorToast2, any attached data) and returns true to suppress the default toast. Dialogs
 * are shown on the latest alive activity.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.manager.AppActivityManager
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import cn.belnorex.middleware.R
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.ToastHelper
import app.errors.ErrorCodes
import cn.belnorex.middleware.agent.LoginAgent
import errorfilter.ErrorFilter

object ErrorHandleHelper {

    @JvmStatic
    fun handleErrorToast(
        context: Context,
        error: Throwable,
        customHandler: (Int, String?) -> Boolean = { _, _ -> false },
    ) {
        // Universal handling wins here: for code 401 the user is logged out and this method shows
        // nothing more.
        if (handleUniversalError(context, error)) return
        when (error) {
            is ResponseDataEmptyException -> {
                // An empty response carries no code, so only the generic text can be shown.
                ToastHelper.showToastRes(context, R.string.error_fallback_no_msg)
            }
            is NetRequestFailedException -> {
                val errCode = ErrorCodes.toErrorNumber(error.code)
                val errMsg = error.message
                // The custom handler sees the code before any toast; if a caller returns true for,
                // say, 1001, nothing is shown for it here.
                if (!customHandler(errCode, errMsg)) {
                    // The server message is preferred. TextUtils.isEmpty treats null as empty, so
                    // errMsg is non-null in the else branch. With no message, code 1234 becomes
                    // the error_fallback_with_msg text with 1234 inserted.
                    ToastHelper.showToast(context, if (TextUtils.isEmpty(errMsg)) getErrorMessageWithCode(context, errCode) else errMsg!!)
                }
            }
            else -> {
                // Any other throwable gets the generic text without a code.
                ToastHelper.showToastRes(context, R.string.error_fallback_no_msg)
            }
        }
    }

    fun onTradeVerifyPassed(dialog: BaseTradeDialog<*, *>) {

    }

    /**
     * Variant where the caller also replaces the follow-up steps: universalErrorHandler runs after
     * a universally handled error, and otherErrorHandler covers empty responses and non-network
     * errors, defaulting to the generic toast.
     */
    @JvmStatic
    fun handleErrorToast2(
        context: Context,
        error: Throwable,
        universalErrorHandler: () -> Unit = {},
        otherErrorHandler: () -> Unit = { ToastHelper.showToastRes(context, R.string.error_fallback_no_msg) },
        customHandler: (Int, String?, Any?) -> Boolean = { _, _, _ -> false },
    ) {
        if (handleUniversalError(context, error)) {
            // Runs only after handleUniversalError has already reacted, and no toast follows from
            // here.
            universalErrorHandler()
            return
        }
        when (error) {
            is ResponseDataEmptyException -> {
                otherErrorHandler()
            }
            is NetRequestFailedException -> {
                val errCode = ErrorCodes.toErrorNumber(error.code)
                val errMsg = error.message
                // Data is present only when the failure is the with-data subtype; otherwise the
                // handler gets null.
                val data = (error as? NetRequestFailedWithDataException)?.data
                if (!customHandler(errCode, errMsg, data)) {
                    // Unlike handleErrorToast, the server message is never shown; the toast always
                    // uses the code-based fallback text.
                    ToastHelper.showToast(context, getErrorMessageWithCode(context, errCode))
                }
            }
            else -> {
                otherErrorHandler()
            }
        }
    }

    /**
     * errCode is typed Any, so it is formatted into the resource string as given, e.g. 2406 fills
     * the placeholder of error_fallback_with_msg.
     */
    fun getErrorMessageWithCode(context: Context, errCode: Any): String{
        return context.getString(R.string.error_fallback_with_msg, errCode)
    }

    /**
     * Same flow as handleErrorToast but with red toasts, and like handleErrorToast2 it shows the
     * code-based text rather than the server message.
     */
    fun handleRedError(
        context: Context,
        error: Throwable,
        customHandler: (Int, String?) -> Boolean = { _, _ -> false },
    ) {
        if (handleUniversalError(context, error)) return
        when (error) {
            is ResponseDataEmptyException -> {
                ToastHelper.showRedToastRes(context, R.string.error_fallback_no_msg)
            }
            is NetRequestFailedException -> {
                val errCode = ErrorCodes.toErrorNumber(error.code)
                val errMsg = error.message
                if (!customHandler(errCode, errMsg)) {
                    ToastHelper.showRedToast(context, getErrorMessageWithCode(context, errCode))
                }
            }
            else -> {
                ToastHelper.showRedToastRes(context, R.string.error_fallback_no_msg)
            }
        }
    }

    /**
     * Error callback of the verify dialog opened for code 2401. The dialog and isCancel are
     * ignored, and the error is reported through handleErrorToast with the application context, so
     * it passes through universal handling again.
     */
    fun handleTradeDialogError(dialog: BaseTradeDialog<*, *>, isCancel: Boolean?, exception: Throwable) {
        handleErrorToast(BaseApp.getContext(), exception)
    }

    fun onTradeVerifyCancelled(dialog: BaseTradeDialog<*, *>) {

    }

    //返回true的话，调用侧就无需再处理
    fun handleUniversalError(context: Context, error: Throwable): Boolean {
        // ErrorFilter gets the first say; an intercepted error counts as handled, and none of the
        // code checks below run.
        if (ErrorFilter.intercept(error)) return true
        if (error is NetRequestFailedException) {
            val errCode = ErrorCodes.toErrorNumber(error.code)
            // Every listed code ends at the return true below, so the caller skips its own
            // handling; 400 and 500 only toast, while the others change session state or open
            // dialogs.
            when (errCode) {
                // This branch reads error.msg, not the message property used by the entry points
                // above.
                400 -> {
                    // 显示toast，不做任何处理
                    ToastHelper.showRedToast(context, if (TextUtils.isEmpty(error.msg)) context.getString(R.string.error_fallback_no_msg) else error.msg!!)
                }
                // For 500 the server text is never shown, only the generic message.
                500 -> {
                    ToastHelper.showRedToast(context, context.getString(R.string.error_fallback_no_msg))
                }
                401 -> {
                    // 401 only triggers logout; this helper shows no toast for it.
                    MiddlewareManager.userProtocol.logout()
                }
                2406 -> {
                    // The dialog needs an activity. With none alive, nothing is shown, yet the
                    // code still counts as handled.
                    val projectActivity = AppActivityManager.default.latestAliveActivity()

                    if (projectActivity != null) {
                        val msg = if (TextUtils.isEmpty(error.msg)) {
                            getStringValue(R.string.error_2406_default_msg)
                        } else {
                            error.msg!!
                        }
                        // The retry button sends the password_tryagain broadcast through the
                        // application context; relogin starts the login flow.
                        DialogManager.createTwoButtonDialog(
                            projectActivity,
                            alertMsg = msg,
                            leftButton = getStringValue(R.string.retry),
                            rightButton = getStringValue(R.string.relogin),
                            leftBtnAction = { _, _ ->
                                val intent_tryagain = Intent("password_tryagain")
                                BaseApp.getContext().sendBroadcast(intent_tryagain)

                            },
                            confirmAction = { _, _ ->
                                LoginAgent.startLogin()
                            }
                        ).show()
                    }
                }
                2405 -> {
                    val projectActivity = AppActivityManager.default.latestAliveActivity()
                    if (projectActivity != null) {
                        // Same message fallback as 2406 with the check inverted. Only the confirm
                        // button is given an action; no left-button action is passed.
                        val msg = if (!TextUtils.isEmpty(error.msg)) {
                            error.msg!!
                        } else {
                            getStringValue(R.string.error_2405_default_msg)
                        }
                        DialogManager.createTwoButtonDialog(
                            projectActivity,
                            alertMsg = msg,
                            leftButton = getStringValue(R.string.middleware_cancel),
                            rightButton = getStringValue(R.string.go_to_login),
                            confirmAction = { _, _ ->
                                LoginAgent.startLogin()
                            }
                        ).show()
                    }
                }
                2401 -> {
                    val projectActivity = AppActivityManager.default.latestAliveActivity()

                    // The verify dialog is shown through supportFragmentManager, so only a
                    // FragmentActivity works. Other activities get no dialog, but the code still
                    // counts as handled.
                    if (projectActivity != null && projectActivity is FragmentActivity) {
                        // Passed, cancelled and failed outcomes of the dialog come back to this
                        // object's three callbacks.
                        BaseTradeDialog.showVerifyTrade(
                            projectActivity.supportFragmentManager, VerifyTradeModel(VerifyTradeDialogDisplayInfo(
                                getStringValue(R.string.validate_when_missing_token),
                                getStringValue(R.string.trade_operations),
                                getStringValue(R.string.trade_not_available),
                                getStringValue(R.string.we_understand)
                            ), true),
                            this::onTradeVerifyPassed,
                            this::onTradeVerifyCancelled,
                            this::handleTradeDialogError
                        )
                    }
                }
                6000 -> {
                    val projectActivity = AppActivityManager.default.latestAliveActivity()
                    if (projectActivity != null) {
                        val content = if (TextUtils.isEmpty(error.msg)) {
                            // Without a server message, the maintenance time text is used if
                            // NotificationPopupHelper returns one; otherwise a generic upgrading
                            // message is shown.
                            NotificationPopupHelper.getMaintenanceTimeText(context) ?: context.getString(R.string.system_upgrading_retry_later)
                        } else {
                            error.msg!!
                        }
                        DialogManager.createSingleButtonDialog(projectActivity, alertMsg = content, button = context.getString(R.string.middleware_confirm)).show()
                    }
                }
                5401 -> {
                    val projectActivity = AppActivityManager.default.latestAliveActivity()
                    if (projectActivity != null) {
                        // Title and button text are passed as empty strings, the confirm action
                        // does nothing, and confirmToClose and isCanceledOnTouchOutside are both
                        // false.
                        DialogManager.createSingleButtonDialog(
                            projectActivity,
                            "",
                            getStringValue(R.string.login_credential_expired),
                            "",
                            confirmAction = { _, _ -> },
                            confirmToClose = false,
                            isCanceledOnTouchOutside = false,
                            titleGravity = Gravity.NO_GRAVITY,
                            alertMsgGravity = Gravity.NO_GRAVITY
                        ).show()
                    }
                }
                // Any other code is left to the caller.
                else -> return false
            }
            // Reached by every listed code, including the dialog cases where no activity was
            // available.
            return true
        }
        // Non-network errors that ErrorFilter did not intercept are left to the caller.
        return false
    }
}
