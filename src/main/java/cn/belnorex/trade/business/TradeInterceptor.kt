package cn.belnorex.trade.business

/**
 * One check before an order goes out; false stops the order (the check shows its own notice).
 */
interface TradeInterceptor {
    fun check(): Boolean
}
