/*
 * Shows failure dialogs for IPO subscription, change and cancel attempts, one function per failure
 * case chosen by the caller. Each builds its dialog through DialogManager from string resources (a
 * title, a message and one or two button labels) and shows it at once. Only
 * showNotEnoughMoneyDialog has a second button, whose handler opens the deposit area through
 * Navigator. The functions keep no state, so they can be called in any order.
 */
package cn.belnorex.stock.newstock.helper

import android.content.Context
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import res.R

object IPOTradeDialogHelper {
    /**
     * Shares its title with showMaxLimitDialog; only the message resource,
     * stock_the_coupon_has_expired, differs.
     */
    fun showSubmitFailedDialog(context: Context) {
        // The context is followed by the title, message and button-label strings, all resolved
        // from this same context.
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_submit_failed),
            context.getString(R.string.stock_the_coupon_has_expired),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    /**
     * Same title and button as showSubmitFailedDialog, with the stock_has_reached_the_maximum
     * message.
     */
    fun showMaxLimitDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_submit_failed),
            context.getString(R.string.stock_has_reached_the_maximum),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    /**
     * Uses the middleware_verify button label rather than middleware_i_know, like
     * showFinancingInsufficientDialog.
     */
    fun showSubscribeFailedDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_subscribe_to_failure),
            context.getString(R.string.stock_exceeds_retention_period),
            context.getString(R.string.middleware_verify)
        ).show()
    }

    /**
     * Shares the stock_fail_change title with showIpoTimeoutChangeDialog but pairs it with a
     * different message.
     */
    fun showChangeFailedDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_fail_change),
            context.getString(R.string.stock_change_subscription_fail_text),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    fun showNotEnoughMoneyDialog(context: Context) {
        // The trailing lambda is the handler built with the two labels. It navigates with the
        // context passed to it and ignores its second argument.
        DialogManager.createTwoButtonDialog(
            context,
            context.getString(R.string.stock_apply_subscription_fail),
            context.getString(R.string.stock_share_ipo_not_enough_money),
            context.getString(R.string.middleware_i_know),
            context.getString(R.string.stock_available_cash_deposit_hint),
            { ctx, _ ->
                Navigator.openDepositBankArea(ctx)
            }
        ).show()
    }

    /**
     * Same title as showNotEnoughMoneyDialog but only one button and no navigation.
     */
    fun showIpoTimeoutBuyDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_apply_subscription_fail),
            context.getString(R.string.stock_ipo_time_out_buy),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    /**
     * The only dialog here titled stock_fail_cancel.
     */
    fun showCancelFailedDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_fail_cancel),
            context.getString(R.string.stock_ipo_time_out_cancel),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    fun showIpoTimeoutChangeDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_fail_change),
            context.getString(R.string.stock_ipo_time_out_change),
            context.getString(R.string.middleware_i_know)
        ).show()
    }

    /**
     * Same title and button as showSubscribeFailedDialog, with the
     * stock_tips_financing_insufficient message.
     */
    fun showFinancingInsufficientDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            context.getString(R.string.stock_subscribe_to_failure),
            context.getString(R.string.stock_tips_financing_insufficient),
            context.getString(R.string.middleware_verify)
        ).show()
    }
}
