/*
 * Turns error codes from passport calls into user feedback. The error goes to
 * ErrorHandleHelper.handleRedError with a lambda that receives its code and message. The caller's
 * handler is asked first, and if it declines, listed codes get a dialog or a toast; code 1403 also
 * closes the latest live activity. The lambda returns true whenever feedback was shown or the
 * caller handled the code, and false only for codes that neither the caller nor the table below
 * knows.
 */
package cn.belnorex.passport.helper

import android.content.Context
import cn.belnorex.base.manager.AppActivityManager
import cn.belnorex.middleware.helper.ErrorHandleHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.ToastHelper
import res.StringRes

object PassportErrorHelper {

    @JvmStatic
    fun showErrorToast(
        context: Context,
        error: Throwable,
        handler: (code: Int, msg: String) -> Boolean = { _, _ -> false }
    ) {
        // The caller's handler goes first; known codes not handled there get a toast or dialog
        ErrorHandleHelper.handleRedError(context, error) { code, msg ->
            if (!handler(code, msg.orEmpty())) {
                // Toast branches end without a return, so they fall through to the true after this
                // when and count as handled.
                when (code) {
                    // Dialog branches return true at once; this dialog gets no confirm action,
                    // while the one for 4062 dismisses itself on confirm.
                    888, 2404 -> {
                        val dialog = DialogManager.createSingleButtonDialog(
                            context = context,
                            alertMsg = context.getString(StringRes.verification_code_error),
                            button = context.getString(StringRes.passport_re_input)
                        )
                        dialog.show()
                        return@handleRedError true
                    }
                    4062 -> {
                        val dialog = DialogManager.createSingleButtonDialog(
                            context = context,
                            alertMsg = context.getString(StringRes.operate_frequently),
                            button = context.getString(StringRes.middleware_i_know),
                            confirmAction = { _, dlg -> dlg.dismiss() }
                        ).show()
                        return@handleRedError true
                    }
                    -9001 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_minus_9001)
                    }
                    -9002, -9003-> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_minus_9002)
                    }
                    4057, 6012, 40019 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4057)
                    }
                    4099, 5011 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4099)
                    }
                    4096 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4096)
                    }
                    7014 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_7014)
                    }
                    6013 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_6013)
                    }
                    7003 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_7003)
                    }
                    6029 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4126)
                    }
                    40016 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_40016)
                    }
                    40017 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_40017)
                    }
                    4052 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4052)
                    }
                    4095 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4095)
                    }
                    4126, 4135 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4126)
                    }
                    4087 -> {
                        ToastHelper.presenter.showResToast(context, StringRes.error_tip_4087)
                    }
                    1403 -> {
                        // Shows the error's own message when it has one, otherwise the fixed
                        // fallback text, then finishes the activity AppActivityManager reports as
                        // latest alive; if it reports none, nothing is finished.
                        ToastHelper.presenter.showMessageToast(context, error.message?:"手机号码已过期，请重新登录")
                        AppActivityManager.default.latestAliveActivity()?.finish()
                    }
                    else -> {
                        // Unlisted codes report false, so handleRedError learns that nothing was
                        // shown here.
                        return@handleRedError false
                    }
                }
                return@handleRedError true
            }
            // Reached when the caller's handler returned true: nothing is shown here and the error
            // still counts as handled.
            return@handleRedError true
        }
    }
}
