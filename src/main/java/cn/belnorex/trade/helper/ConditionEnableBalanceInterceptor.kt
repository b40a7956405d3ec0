/*
 * Checks an order's balance against its enable balance before it goes ahead, and shows a
 * two-button prompt when the check fails. check returns its verdict at once and does not wait for
 * the dialog. A later choice to continue arrives separately, through the interruptContinue
 * callback with this interceptor as its argument.
 */
package cn.belnorex.trade.helper

import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.trade.business.TradeInterceptor
import app.util.NumberParser
import order.OrderModel
import res.ResStrings

internal class ConditionEnableBalanceInterceptor(
    private val context: Context,
    private val model: OrderModel,
    private val interruptContinue: (TradeInterceptor) -> Unit
) : TradeInterceptor {
    override fun check(): Boolean {
        val balance = NumberParser.parseDecimal(model.balance())
        val enabledBalance = NumberParser.parseDecimal(model.enableBalance())
        // Both values must parse, and balance must be at least enabledBalance: 1000 against 800
        // passes, 1000 against 1200 fails, and an unparsable value also fails.
        val isValid = balance != null && enabledBalance != null && balance >= enabledBalance

        if (!isValid) {
            // The market-specific tip is used only when the market is the target one and the model
            // allows market tips; otherwise the general tip is shown.
            val tipsRes =
                if (MarketHelper.isTargetMarket(model.market()) && model.isMarketTipEnabled()) {
                    ResStrings.enable_balance_tip_market
                } else {
                    ResStrings.enable_balance_tip
                }

            val content = context.getString(tipsRes)
            val leftBt = context.getString(ResStrings.middleware_cancel)
            val rightBt = context.getString(ResStrings.middleware_text_continue)
            // Only the right button reports back through interruptContinue. No listener is passed
            // for the left button, and check returns false whichever button is tapped.
            val tradeDialog = DialogManager.createTwoButtonDialog(
                context = context,
                content = content,
                btnLeft = leftBt,
                btnRight = rightBt,
                clickListenerRight = { dialog, which ->
                    interruptContinue.invoke(this@ConditionEnableBalanceInterceptor)
                }
            )
            tradeDialog.show()
        }
        Logs.info("trade order intercept valid period result: isNormal = $isValid")
        return isValid
    }
}
