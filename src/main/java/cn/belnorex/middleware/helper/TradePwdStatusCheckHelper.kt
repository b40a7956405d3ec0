/*
 * Builds the contact-us dialog rows, shows a disclaimer dialog, and gates trade flows on the trade
 * password state read from MiddlewareManager. checkTradePwdStatus checks the locked state before
 * the reset state, so a password that is both locked and due for reset shows only the trade option
 * list. Only when neither state holds does the caller's next step run.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import res.AppStrings
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.model.DialogListItemModel

object TradePwdStatusCheckHelper {

    fun getDialogContactUsListModels(context: Context): List<DialogListItemModel> {
        // Phone numbers are read from ServerConfigManager here for the displayed text and read
        // again inside each click lambda, so the number dialed is the one current when the row is
        // tapped.
        val kfyxText = context.getString(AppStrings.middleware_hk_service_phone, ServerConfigManager.getInstance().getServicePhoneHk())
        val prcText = context.getString(AppStrings.middleware_mainland_service_phone, ServerConfigManager.getInstance().getServicePhonePrc())
        val workTimeHkText = context.getString(AppStrings.middleware_hk_service_time)
        val workTimePrcText = context.getString(AppStrings.middleware_mainland_service_time)
        return listOf(
            DialogListItemModel(kfyxText, workTimeHkText) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:${ServerConfigManager.getInstance().getServicePhoneHk()}"))) },
            DialogListItemModel(prcText, workTimePrcText) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:${ServerConfigManager.getInstance().getServicePhonePrc()}"))) }
        )
    }

    fun showDisclaimerDialog(context: Context) {
        val msg = context.getString(AppStrings.middleware_password_free_disclaimer)
        val btn = context.getString(AppStrings.middleware_confirm)
        DialogManager.createSingleButtonDialog(context, "", msg, btn).show()
    }

    /**
     * onStopAction, when given, runs before the blocking dialog is shown so the caller can halt
     * its flow; it is never called on the pass-through branch.
     */
    fun checkTradePwdStatus(context: Context, onNextStepAction: () -> Unit, onStopAction: (() -> Unit)? = null) {
        when {
            MiddlewareManager.isTradePwdLocked() -> {
                Logs.info("the user trade pwd is locked")
                onStopAction?.invoke()
                DialogHelper.showTradeOptionList(context)
            }
            MiddlewareManager.isTradePwdNeedReset() -> {
                Logs.info("the user trade pwd is need reset")
                onStopAction?.invoke()
                DialogHelper.showDismissDialog(context)
            }
            else -> {
                onNextStepAction.invoke()
            }
        }
    }

}
