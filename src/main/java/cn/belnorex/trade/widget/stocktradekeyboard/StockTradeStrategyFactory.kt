/*
 * Picks the order request class from isCondition: true yields StandardStockOrder and false yields
 * ValidityStockOrder, each given the same state and clientId.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import app.trade.model.OrderInputState

object StockTradeStrategyFactory {
    fun createStrategy(tradePageParams: OrderInputState, clientId: Int): StockOrderRequest {
        return when (tradePageParams.isCondition) {
            true -> StandardStockOrder(tradePageParams, clientId)
            else -> ValidityStockOrder(tradePageParams, clientId)
        }
    }
}
