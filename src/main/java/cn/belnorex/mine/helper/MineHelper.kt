/*
 * Groups helpers for the user's settings screens. They map the stored locale and theme to display
 * string resources, prefix and format phone numbers, and turn errors from trade password changes
 * and verification codes into dialogs, toasts or callbacks. Both error handlers pass
 * ErrorHandleHelper.handleErrorToast a lambda that receives an error code and value. That lambda
 * returns true for codes it dealt with itself and false otherwise. Nothing is stored in the
 * object; each call reads current values from the shared settings and helper objects.
 */
package cn.belnorex.mine.helper

import android.content.Context
import androidx.annotation.StringRes
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHandleHelper
import cn.belnorex.middleware.helper.PhoneNumberHelper
import cn.belnorex.middleware.helper.ThemeHelper
import cn.belnorex.middleware.helper.TradePwdStatusCheckHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.utils.android.LocaleConstants
import resources.R
import app.util.NumberParser

object MineHelper {

    /**
     * 获取用户语言相关字符串 id
     */
    @StringRes
    fun getLanguageNameRes(): Int {
        // Only the two Chinese locales have their own name; any other locale falls to
        // language_default.
        val locale = AppSettings.locale
        return if (locale == LocaleConstants.SIMPLIFIED_CHINESE) {
            R.string.language_simplified_chinese
        } else if (locale == LocaleConstants.TRADITIONAL_CHINESE) {
            R.string.language_traditional_chinese
        } else {
            R.string.language_default
        }
    }

    /**
     * 格式化手机号
     */
    fun formatPhoneNum(phoneNum: String): String {
        return buildString {
            // The checks run in order, and the first match picks the entry from
            // PhoneNumberHelper.prefixes. A number that matches none gets no prefix but is still
            // formatted and appended.
            if (PhoneNumberHelper.isDefaultPhone(phoneNum)) {
                append(PhoneNumberHelper.prefixes[0])
            } else if (PhoneNumberHelper.isCategory1(phoneNum)) {
                append(PhoneNumberHelper.prefixes[1])
            } else if (PhoneNumberHelper.isCategory2(phoneNum)) {
                append(PhoneNumberHelper.prefixes[2])
            } else if (PhoneNumberHelper.isCategory3(phoneNum)) {
                append(PhoneNumberHelper.prefixes[3])
            }
            append(PhoneNumberHelper.formatPhone(phoneNum))
        }
    }

    /**
     * 获取当前主题信息字符串
     */
    @StringRes
    fun getThemeNameRes(): Int {
        // Only "system" and "light" are matched, by exact string equality; any other value from
        // ThemeHelper maps to theme_default.
        return if (ThemeHelper.getTheme() == "system") {
            R.string.theme_system
        } else if (ThemeHelper.getTheme() == "light") {
            R.string.theme_light
        } else {
            R.string.theme_default
        }
    }

    /**
     * 处理交易密码变更错误
     */
    fun handelTradePwdModifyError(
        context: Context,
        throwable: Throwable,
        pwdErrorAction: ((remainCount: Long) -> Unit)? = null,
    ) {
        // Each branch that shows its own UI or calls back returns true; only codes with no branch
        // return false to handleErrorToast.
        ErrorHandleHelper.handleErrorToast(context, throwable) { errorCode, errorValue ->
            when (errorCode) {
                500 -> {
                    // Falls back to the retry_after_unavailable text when the throwable carries no
                    // message.
                    val errorMsg = throwable.message
                        ?: context.getString(R.string.retry_after_unavailable)
                    DialogManager.showMessageDialog(
                        context = context,
                        message = errorMsg,
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                    return@handleErrorToast true
                }
                // 密码错误
                2401, 4027 -> {
                    // errorValue is parsed into the remaining count handed to pwdErrorAction. If
                    // no callback was given, the code is still reported as handled, so this branch
                    // shows nothing.
                    pwdErrorAction?.invoke(NumberParser.parseLong(errorValue, 0))
                    return@handleErrorToast true
                }
                // 4071 and 4095 show the same contact-us list with a cancel button and differ only
                // in the title.
                4071 -> {
                    DialogManager.showListDialog(
                        context = context,
                        title = context.getString(R.string.mine_password_expire),
                        messageList = TradePwdStatusCheckHelper.getDialogContactUsListModels(context),
                        confirmText = context.getString(R.string.middleware_cancel)
                    ).show()
                    return@handleErrorToast true
                }
                4095 -> {
                    DialogManager.showListDialog(
                        context = context,
                        title = context.getString(R.string.modify_trade_pwd_expire),
                        messageList = TradePwdStatusCheckHelper.getDialogContactUsListModels(context),
                        confirmText = context.getString(R.string.middleware_cancel)
                    ).show()
                    return@handleErrorToast true
                }
                4087 -> {
                    // Handled like the password error codes above, passing the parsed errorValue
                    // to pwdErrorAction.
                    pwdErrorAction?.invoke(NumberParser.parseLong(errorValue, 0))
                    return@handleErrorToast true
                }
                else -> {
                    // Every code without a branch here is passed back as unhandled.
                    return@handleErrorToast false
                }
            }
        }
    }

    /**
     * 检查用户协议: 状态为 0 或 1 时由用户协议模块判断，其余状态返回 true
     */
    fun checkUserProtocol(clientId: Int): Boolean =
        when (MiddlewareManager.userProtocol.checkProtocolStatus(clientId)) {
            0, 1 -> MiddlewareManager.userProtocol.canSkipProtocolSign()
            else -> true
        }

    /**
     * Shows the toast or dialog that matches a verification code error code, and passes codes with
     * no branch back as unhandled.
     */
    fun toastVerifyCodeError(context: Context, error: Throwable) {
        // Every code is logged before dispatch, including codes that end up unhandled.
        ErrorHandleHelper.handleErrorToast(context, error) { errorCode, _ ->
            Logs.debug("process verify code error, errorCode = $errorCode")
            when (errorCode) {
                888 -> {
                    ToastHelper.showToast(context, R.string.verify_code_error_888)
                    true
                }

                // Several codes share one message, so each resource name follows the first code of
                // its group.
                4099, 5011 -> {
                    ToastHelper.showToast(context, R.string.verify_code_error_4099)
                    true
                }

                4126, 4135, 6029 -> {
                    ToastHelper.showToast(context, R.string.verify_code_error_4126)
                    true
                }

                4062 -> {
                    // The confirm action only dismisses the dialog.
                    DialogManager.showMessageDialog(
                        context = context,
                        message = context.getString(R.string.operate_frequently),
                        confirmText = context.getString(R.string.middleware_i_know),
                        confirmClickAction = { _, dialog ->
                            dialog.dismiss()
                        }
                    ).show()
                    true
                }

                else -> false
            }
        }
    }
}
