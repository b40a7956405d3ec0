/*
 * Turns a failed request's Throwable into feedback for the user. The three public entry points,
 * handleError, handleErrorWithData and handleErrorAlt, run the same sequence. First a connectivity
 * check, then handleSpecialError, which consumes codes with fixed client behaviour (toasts,
 * clearing the token, dialogs on the top activity). Next a generic hint for anything that is not a
 * NetRequestFailedException. Last, a caller-supplied handler, with a fallback toast when it
 * returns false. They differ in the fallback text, in whether response data and replacement
 * actions are passed, and in whether CustomToast's toast or show methods are used.
 */
package cn.belnorex.middleware.helper

import app.activity.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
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
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.utils.android.NetworkUtils
import dialog.DialogView
import app.errors.ErrorCodes
import util.ThrowableUtils

object ErrorHelper {

    /**
     * Sends a broadcast with action "password_tryagain" through the application context, then
     * reports the error code to onAction if one was supplied.
     */
    private fun sendPasswordTryAgain(onAction: ((Int) -> Unit)?, errorCode: Int, ctx: Context, v: DialogView) {
        val intent = Intent("password_tryagain")
        BaseApp.getContext().sendBroadcast(intent)
        onAction?.invoke(errorCode)
    }

    /**
     * Has the DialogView action shape so it can be passed as a button action; it opens the trade
     * password screen whatever its arguments are.
     */
    private fun navigateToMain(ctx: Context, v: DialogView) {
        Navigator.openTradePassword()
    }

    /**
     * Fills the function_unknown_error string with the code, so code 1234 puts 1234 into that
     * string's placeholder.
     */
    fun getErrorMessage(context: Context, code: Any): String {
        return context.getString(R.string.function_unknown_error, code)
    }
    /**
     * Shows the server's own message when it has one, and otherwise the unknown-error text with
     * the numeric code.
     */
    @JvmStatic
    fun handleError(
        context: Context,
        error: Throwable,
        customHandler: (Int, String?) -> Boolean = ::ignoreErrorCode,
        onAction: ((Int) -> Unit)? = null
    ) {
        // Connectivity is checked before anything else, so an offline failure only shows the
        // network hint and no code-specific step runs; for example, a 401 received while offline
        // does not clear the access token.
        if (!NetworkUtils.isNetworkConnected(context)) {
            CustomToast.toastResource(context, R.string.please_check_the_network)
            return
        }

        // Codes consumed by handleSpecialError never reach customHandler.
        if (handleSpecialError(context, error, onAction)) return

        // ResponseDataEmptyException is tested first so it always gets the generic hint whatever
        // its type; past this line, error is smart-cast to NetRequestFailedException.
        if (error is ResponseDataEmptyException || error !is NetRequestFailedException) {
            CustomToast.toastResource(context, R.string.net_error_hint)
            return
        }

        val errorCode = ErrorCodes.toErrorNumber(error.code)

        var errorMessage = error.message
        // 业务返回的错误文案没有的话需要前端加上
        if (!customHandler(errorCode, errorMessage)) {
            // A null or empty server message is replaced by the unknown-error text, which makes
            // the later non-null assertion hold.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getErrorMessage(context, errorCode)
            }
            CustomToast.toastText(context, errorMessage!!)
        }
    }
    /**
     * The same sequence as handleError, but the caller can replace the step taken after a special
     * code is consumed and the step for non-request errors, and its handler also receives the
     * response data.
     */
    @JvmStatic
    fun handleErrorWithData(
        context: Context,
        error: Throwable,
        universalErrorHandler: () -> Unit = ::noOpHandler,
        otherErrorHandler: () -> Unit = { showNetworkError(context) },
        customHandler: (Int, String?, Any?) -> Boolean = ::ignoreErrorCodeWithData,
        onAction: ((Int) -> Unit)? = null
    ) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            CustomToast.toastResource(context, R.string.please_check_the_network)
            return
        }

        // universalErrorHandler runs only when handleSpecialError consumed the error, not on the
        // offline path.
        val handledError = handleSpecialError(context, error, onAction)
        if (handledError) {
            universalErrorHandler.invoke()
            return
        }

        // By default otherErrorHandler toasts net_error_hint, which matches handleError.
        if (error is ResponseDataEmptyException || error !is NetRequestFailedException) {
            otherErrorHandler.invoke()
            return
        }

        val errorCode = ErrorCodes.toErrorNumber(error.code)

        val errorMessage = error.message

        // Only NetRequestFailedWithDataException carries data; every other request failure passes
        // null.
        val data = if (error is NetRequestFailedWithDataException) {
            error.data
        } else {
            null
        }

        // The server message goes to the handler, but the fallback toast always uses the
        // unknown-error text with the code.
        if (!customHandler(errorCode, errorMessage, data)) {
            CustomToast.toastText(context, getErrorMessage(context, errorCode))
        }
    }

    private fun noOpHandler() {}

    private fun showNetworkError(ctx: Context) {
        CustomToast.toastResource(ctx, R.string.net_error_hint)
    }

    /**
     *  An alternative to [handleError] that shows the hints with the show methods of [CustomToast].
     */
    fun handleErrorAlt(
        context: Context,
        error: Throwable,
        customHandler: (Int, String?) -> Boolean = ::ignorePasswordErrorCode,
        onAction: ((Int) -> Unit)? = null
    ) {
        // Same order as handleError, but uses showResource and showText instead of the toast
        // methods.
        if (!NetworkUtils.isNetworkConnected(context)) {
            CustomToast.showResource(context, R.string.please_check_the_network)
            return
        }

        if (handleSpecialError(context, error, onAction)) return

        if (error is ResponseDataEmptyException || error !is NetRequestFailedException) {
            CustomToast.showResource(context, R.string.net_error_hint)
            return
        }

        val errorCode = ErrorCodes.toErrorNumber(error.code)

        val errorMessage = error.message

        if (!customHandler(errorCode, errorMessage)) {
            CustomToast.showText(context, getErrorMessage(context, errorCode))
        }
    }

    /**
     * The default handlers return false, so the caller's fallback toast is always shown.
     */
    private fun ignoreErrorCode(errorCode: Int, errorMsg: String?): Boolean {
        return false
    }

    private fun ignorePasswordErrorCode(errorCode: Int, errorMsg: String?): Boolean {
        return false
    }

    private fun ignoreErrorCodeWithData(errorCode: Int, errorMsg: String?, data: Any?): Boolean {
        return false
    }

    /**
     * Button action for the 5401 dialog, which does nothing beyond the dialog's own behaviour.
     */
    private fun noOpAction(ctx: Context, v: DialogView) {}


    /**
     * Left-button action of the 2406 dialog.
     */
    private fun navigateToMainOnDismiss(ctx: Context, v: DialogView) {
        Navigator.openTradePassword()
    }

    private fun ignoreDialogCancel(dialog: BaseTradeDialog<*, *>) {}

    /**
     * Errors raised inside the verify-trade dialog are fed back through handleError with the
     * application context; isHandled is not consulted.
     */
    private fun handleVerifyError(dialog: BaseTradeDialog<*, *>, isHandled: Boolean?, e: Throwable?) {
        handleError(BaseApp.getContext(), e!!)
    }

    private fun ignoreVerifySuccess(dialog: BaseTradeDialog<*, *>) {}

    /**
     *  This method handles exceptions and downgrades that have been logically agreed upon on the client side.
     *
     * @return true if the error is handled, or false otherwise
     */
    fun handleSpecialError(context: Context, error: Throwable, onAction: ((Int) -> Unit)?): Boolean {
        // Certificate errors are checked before the type test, so any Throwable that
        // ThrowableUtils classes as one is consumed silently, with no UI.
        if (ThrowableUtils.isCertificateError(error)) return true
        if (error !is NetRequestFailedException) return false

        val errorCode = ErrorCodes.toErrorNumber(error.code)

        // Toasts the server's msg, or net_error_hint when msg is null or empty.
        if (errorCode == 400) {
            val errorMessage =
                if (TextUtils.isEmpty(error.msg)) context.getString(R.string.net_error_hint) else error.msg!!
            CustomToast.showText(context, errorMessage)
            return true
        }

        if (errorCode == 401) {
            // 401 only clears the access token and shows no message to the user.
            MiddlewareManager.getUserProtocol().setAccessToken("")
            return true
        }

        // Always shows net_error_hint and ignores the server message.
        if (errorCode == 500) {
            CustomToast.showText(context, context.getString(R.string.net_error_hint))
            return true
        }

        // The dialog needs a FragmentActivity on top; if there is none, nothing is shown but the
        // code still counts as handled.
        if (errorCode == 2401) {
            val activity = ActivityStackManager.getInstance().topActivity
            if (activity is FragmentActivity) {
                // The success and cancel callbacks do nothing; only the error callback acts, by
                // routing the failure back into handleError.
                BaseTradeDialog.showVerifyTradeWithRetry(
                    activity.supportFragmentManager,
                    VerifyTradeModel(
                        VerifyTradeDialogDisplayInfo(
                            getStringValue(R.string.please_modify_trade_password_before_trade),
                            getStringValue(R.string.modify_password_route_message),
                            getStringValue(R.string.modify),
                            getStringValue(R.string.back)
                        ), true
                    ),
                    { dialog -> ignoreVerifySuccess(dialog) },
                    { dialog -> ignoreDialogCancel(dialog) },
                    { dialog, isHandled, e ->
                        handleVerifyError(
                            dialog,
                            isHandled,
                            e
                        )
                    }
                )
            }
            return true
        }

        // Shows a single-button dialog with the cannot_provide_service_right_now text on the top
        // activity if there is one; true is returned either way.
        if (errorCode == 5401) {
            val activity = ActivityStackManager.getInstance().topActivity
            activity?.let {
                DialogManager.createSingleButtonDialog(
                    it, "",
                    getStringValue(R.string.cannot_provide_service_right_now),
                    "",
                    null,
                    ::noOpAction,
                    false,
                    Typeface.DEFAULT_BOLD,
                    false,
                    0,
                    0
                ).show()
            }
            return true
        }

        if (errorCode == 6000) {
            val activity = ActivityStackManager.getInstance().topActivity
            activity?.let {
                val message = if (TextUtils.isEmpty(error.msg)) {
                    // The message is chosen in this order: the server's msg, then the maintenance
                    // time text, then request_too_much_hint.
                    NotificationPopupHelper.getMaintenanceTimeText(context) ?: context.getString(R.string.request_too_much_hint)
                } else error.msg!!
                val left = context.getString(R.string.got_it)
                DialogManager.createSingleButtonDialog(
                    it, "", message, left,
                    titleGravity = Gravity.START
                ).show()
            }
            return true
        }

        // The reset button opens the trade password screen; the message falls back to
        // trade_password_reset_hint when msg is empty.
        if (errorCode == 2405) {
            val activity = ActivityStackManager.getInstance().topActivity
            activity?.let {
                val message =
                    if (!TextUtils.isEmpty(error.msg)) error.msg!! else getStringValue(R.string.trade_password_reset_hint)
                DialogManager.createTwoButtonDialog(it, "", message, getStringValue(R.string.close), getStringValue(R.string.reset), ::navigateToMain).show()
            }
            return true
        }

        // The forget button opens the trade password screen. Try again broadcasts the retry action
        // and calls onAction with 2406.
        if (errorCode == 2406) {
            val activity = ActivityStackManager.getInstance().topActivity
            activity?.let {
                val message =
                    if (TextUtils.isEmpty(error.msg)) {
                        getStringValue(R.string.password_input_error)
                    } else error.msg!!
                val left = getStringValue(R.string.forget)
                val right = getStringValue(R.string.try_again)
                DialogManager.createTwoButtonDialog(it, alertMsg = message, leftButton = left, rightButton = right, leftBtnAction = ::navigateToMainOnDismiss, confirmAction = { ctx, dialog ->
                    sendPasswordTryAgain(onAction, errorCode, ctx, dialog)
                }).show()
            }
            return true
        }

        // Any other code counts as handled only if ErrorCodes.isAuthError says so, and such codes
        // then get no UI from any entry point.
        return ErrorCodes.isAuthError(errorCode)
    }
}
