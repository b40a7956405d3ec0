/*
 * Turns server error codes from a failed request into toasts or dialogs, built on the middleware
 * ErrorHelper.handleError. showError gives handleError a callback that first offers each code and
 * message to the caller's optional handler, then falls back to a fixed table of codes. The
 * callback's Boolean tells handleError whether the code was dealt with here. dismissDialog exists
 * only to be passed as a dialog confirm action.
 */
package cn.belnorex.passport.helper

import android.content.Context
import app.activity.ActivityStackManager
import app.dialog.DialogView
import app.resources3.StringResourceIds
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast

/**
 * Shares its simple name with the middleware ErrorHelper, which is why showError calls that one by
 * its fully qualified name.
 */
object ErrorHelper {

    /**
     * @param context 上下文
     * @param error 需要处理的异常
     */
    fun showError(
        context: Context,
        error: Throwable,
        /**
         * 自定义处理过的错误码，返回true就自己处理并不再进行下面的错误码的公用处理
         */
        handler: (errorCode: Int, message: String) -> Boolean = { _, _ -> false }
    ) {
        cn.belnorex.middleware.helper.ErrorHelper.handleError(context, error, { errorCode, message ->
            if (handler.invoke(errorCode, message.orEmpty())) {
                return@handleError true
            }
            when (errorCode) {
                -9003, -9002 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCodeMinus9002Tip)
                }
                -9001 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCodeMinus9001Tip)
                }
                888, 2404 -> {
                    // No confirmAction is passed here, unlike in the 4062 branch below.
                    DialogManager.createSingleButtonDialog(
                        context,
                        title = context.getString(StringResourceIds.errorCode888DialogTitle),
                        alertMsg = context.getString(StringResourceIds.errorCode888DialogContent),
                        button = context.getString(StringResourceIds.confirm),
                    ).show()
                }
                1403 -> {
                    // The text comes from the Throwable's own message, not from the message
                    // argument of this callback, and the literal is used when that message is
                    // null.
                    CustomToast.showText(
                        context,
                        error.message ?: "手机号码已过期，请重新登录"
                    )
                    //关闭当前页面重新登录
                    ActivityStackManager.getInstance().topActivity?.finish()
                }
                4052 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4052Tip)
                }
                4057, 6012, 40019 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4057Tip)
                }
                4062 -> {
                    // The button only dismisses the dialog and does nothing else.
                    DialogManager.createSingleButtonDialog(
                        context,
                        title = context.getString(StringResourceIds.errorCode4062DialogTitle),
                        alertMsg = context.getString(StringResourceIds.errorCode4062DialogContent),
                        button = context.getString(StringResourceIds.confirm),
                        confirmAction = ::dismissDialog
                    ).show()
                }
                4087 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4087Tip)
                }
                4095 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4095Tip)
                }
                4096 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4096Tip)
                }
                4099, 5011 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4099Tip)
                }
                4126, 4135 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4126Tip)
                }
                6013 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode6013Tip)
                }
                6029 -> {
                    // Shows the same tip resource as codes 4126 and 4135.
                    CustomToast.showToastResource(context, StringResourceIds.errorCode4126Tip)
                }
                7003 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode7003Tip)
                }
                7014 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode7014Tip)
                }
                40016 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode40016Tip)
                }
                40017 -> {
                    CustomToast.showToastResource(context, StringResourceIds.errorCode40017Tip)
                }
                else -> {
                    // Unlisted codes return false so handleError knows this table did not handle
                    // them.
                    return@handleError false
                }
            }
            // Every listed branch reaches this line and reports its code as handled.
            return@handleError true
        })
    }

    /**
     * Its (Context, DialogView) shape fits the confirmAction parameter; the context is ignored and
     * only the dialog is dismissed.
     */
    private fun dismissDialog(context: Context, dialogView: DialogView) {
        dialogView.dismiss()
    }
}
