/*
 * Checks before an order goes ahead that the parsed cash balance covers the order amount. On
 * failure it shows a two-button dialog whose confirm action passes this interceptor to
 * interruptContinue. check returns its result immediately; the dialog acts afterwards.
 */
package app.trade.order

import android.content.Context
import app.resources2.StringIds
import app.trade.model.OrderInputState
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.trade.business.OrderCancelInterceptor

class TradeOrderInterceptor(
    private val context: Context,
    private val model: OrderInputState,
    private val interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
) : OrderCancelInterceptor {
    override fun check(): Boolean {
        val cashBalance = NumberParser.parseBigDecimal(model.cashBalance)
        val orderAmount = NumberParser.parseBigDecimal(model.orderAmount)
        // If either value fails to parse, the check is invalid, as it is when the balance is below
        // the amount; equal values pass.
        val isValid = cashBalance != null && orderAmount != null && cashBalance >= orderAmount
        if (!isValid) {
            // HK margin accounts get their own tip text.
            val message = if (StockUtils.isHKMarket(model.marketCode) && model.isMarginAccount) {
                StringIds.hkMarginValidPeriodTip
            } else {
                StringIds.validPeriodTip
            }
            val errorTip = context.getString(message)
            val confirm = context.getString(StringIds.confirm)
            val cancel = context.getString(StringIds.cancel)
            DialogManager.createTwoButtonDialog(context, alertMsg = errorTip, rightButton = confirm, leftButton = cancel,
                confirmAction = { _, _ -> interruptContinue(this) }).show()
        }
        Logs.wtf("trade order intercept valid period result: isNormal = $isValid")
        return isValid;

    }
}
