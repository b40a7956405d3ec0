/*
 * Sends condition-order requests to TradeStockService, built from one OrderInputState held for the
 * object's lifetime. Creation goes through placeStrategyOrder, while modify and cancel both go
 * through changeOrders with the strategy price attached. The user phone is read from
 * MiddlewareManager on every call rather than kept, and no method reads clientId.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import app.trade.model.OrderInputState
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.service.TradeStockService

class StandardStockOrder(val tradePageParams: OrderInputState, val clientId : Int) : StockOrderRequest  {
    /**
     * Differs from cancelOrder only in its first literal flag, "1" here. Both pass "2" as the
     * second flag where ValidityStockOrder passes "1", and both identify the order by lastOrderId.
     */
    override suspend fun modifyOrder() {
        TradeStockService.changeOrders(
            tradePageParams.stockCode,
            MiddlewareManager.getUserProtocol().getUserPhone(),
            tradePageParams.count,
            tradePageParams.lastOrderId,
            tradePageParams.price,
            "1",
            "2",
            tradePageParams.conditionParams.strategyPrice,
            tradePageParams.bidAsk
        )
    }

    /**
     * Same arguments as modifyOrder except that the first flag is "2". Unlike
     * ValidityStockOrder.cancelOrder, it passes no orderTxnReference.
     */
    override suspend fun cancelOrder() {
        TradeStockService.changeOrders(
            tradePageParams.stockCode,
            MiddlewareManager.getUserProtocol().getUserPhone(),
            tradePageParams.count,
            tradePageParams.lastOrderId,
            tradePageParams.price,
            "2",
            "2",
            tradePageParams.conditionParams.strategyPrice,
            tradePageParams.bidAsk
        )
    }

    /**
     * Goes through placeStrategyOrder with the trigger price and condition type. The coupon id is
     * sent only when bidAsk is "1", otherwise empty.
     */
    override suspend fun createOrder() {
        TradeStockService.placeStrategyOrder(
            tradePageParams.stockCode,
            MiddlewareManager.getUserProtocol().getUserPhone(),
            tradePageParams.count,
            tradePageParams.bidAsk,
            tradePageParams.price,
            tradePageParams.orderProp,
            tradePageParams.sessionType,
            tradePageParams.validPeriodType,
            tradePageParams.conditionParams.strategyAction,
            tradePageParams.conditionParams.strategyPrice,
            tradePageParams.stockType,
            //设置优惠券id
            (if (tradePageParams.bidAsk == "1") tradePageParams.couponId else null).orEmpty()
        )
    }
}
