/*
 * Supports flows around the trade password. checkTradePasswordState lets the next step run only
 * when the password is neither locked nor due for reset; otherwise it runs the interrupt callback
 * and shows the matching dialog. The other helpers build a contact list entry for the Hong Kong
 * service phone, open that number through a view intent, and show a one-button help dialog.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.DialogListItemModel
import resources.ResourceIds

/**
 * 交易密码助手，
 * 主要用于交易密码的相关操作，比如交易密码被锁定、需要重置等
 */
object TradePwdHelper {

    /**
     * 创建联系客服列表数据
     * @param context Context
     * @return List<DialogListItemModel>
     */
    fun buildContactDialogItems(context: Context): List<DialogListItemModel> {
        // 香港区号电话号码
        val phoneHk = AppConfig.getCurrentConfig().servicePhoneHk
        val phonePrc = AppConfig.getCurrentConfig().servicePhonePrc

        // 渲染显示用的
        val title = context.getString(ResourceIds.contactHkPhoneTitle, phoneHk)
        val content = context.getString(ResourceIds.contactHkPhoneContent)
        // The click handler dials with the context captured when the list was built, not the one
        // passed in at click time.
        val clickAction: (Context) -> Unit = { tempContext: Context ->
            dialHkPhone(phoneHk, context, tempContext)
        }

        // The returned list holds exactly one item, the Hong Kong number.
        return listOf(DialogListItemModel(title, content, clickAction))
    }

    /**
     * 打开电话号码
     * @param phone 将要拨打的电话号码
     * @param context 用于启动页面的Context
     */
    fun dialHkPhone(phone: String, context: Context, tempContext: Context) {
        // The number is parsed into a URI and opened with ACTION_VIEW, so the system chooses the
        // handling app. Only the context argument starts the activity.
        val uri = Uri.parse("" + phone)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * 显示帮助提示弹窗
     * @param context Context
     */
    fun showHelpDialog(context: Context) {
        val content = context.getString(ResourceIds.helpDialogMessage)
        val knowText = context.getString(ResourceIds.helpDialogButton)
        DialogManager.createSingleButtonDialog(
            context,
            title = "",
            alertMsg = content,
            button = knowText
        ).show()
    }

    /**
     * 检查校验交易密码状态
     */
    fun checkTradePasswordState(
        context: Context,
        onNextStepAction: () -> Unit,
        onInterruptAction: (() -> Unit)? = null
    ) {
        // The lock check comes first, so a password that is both locked and due for reset gets the
        // option list. In both cases onInterruptAction runs before the dialog is shown.
        if (MiddlewareManager.isTradePwdLocked()) {
            Logs.debug("the user trade pwd is locked")
            onInterruptAction?.invoke()
            DialogHelper.showTradeOptionList(context)
            return
        }
        if (MiddlewareManager.isTradePwdNeedReset()) {
            Logs.debug("the user trade pwd is need reset")
            onInterruptAction?.invoke()
            DialogHelper.showDismissDialog(context)
            return
        }
        // Reached only when neither check stopped the flow.
        onNextStepAction.invoke()
    }
}
