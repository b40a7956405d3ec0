/*
 * Sends non-condition order requests to TradeStockService from a held OrderInputState. Modify and
 * cancel go through changeOrders with the second flag "1" and entrustBs passed by name, leaving
 * the strategy arguments at their defaults. Creation goes through placeOrder. clientId is stored
 * but not read here.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import app.trade.model.OrderInputState
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.service.TradeStockService

class ValidityStockOrder(val tradePageParams: OrderInputState, val clientId : Int) : StockOrderRequest {
    override suspend fun modifyOrder() {
        TradeStockService.changeOrders(
            tradePageParams.stockCode,
            MiddlewareManager.getUserProtocol().getUserPhone(),
            tradePageParams.count,
            tradePageParams.lastOrderId,
            tradePageParams.price,
            "1",
            "1",
            entrustBs = tradePageParams.bidAsk
        )
    }

    /**
     * Like modifyOrder but with the first flag "2", and of the two it is the only one to pass
     * orderTxnReference.
     */
    override suspend fun cancelOrder() {
        TradeStockService.changeOrders(
            tradePageParams.stockCode,
            MiddlewareManager.getUserProtocol().getUserPhone(),
            tradePageParams.count,
            tradePageParams.lastOrderId,
            tradePageParams.price,
            "2",
            "1",
            entrustBs = tradePageParams.bidAsk,
            orderTxnReference = tradePageParams.orderTxnReference
        )
    }

    override suspend fun createOrder() {
        // For stock types that StockUtils classes as type 201, the account sent is the user salt
        // instead of the phone. placeOrder also gets 3 and "GTC" instead of 1 and null, so all
        // three choices hang on this one flag.
        val isType201Stock = StockUtils.isType201(StockUtils.parseStockType(tradePageParams.stockType))
        val userProtocol = MiddlewareManager.getUserProtocol()
        val userAccount = if (isType201Stock) {
            userProtocol.getUserSalt()
        } else {
            userProtocol.getUserPhone()
        }
        TradeStockService.placeOrder(
            tradePageParams.stockCode,
            userAccount,
            tradePageParams.count,
            tradePageParams.bidAsk,
            tradePageParams.price,
            tradePageParams.orderProp,
            tradePageParams.sessionType,
            tradePageParams.stockType,
            tradePageParams.validPeriodType,
            if (isType201Stock) 3 else 1,
            if (isType201Stock) "GTC" else null,
            //设置优惠券id
            (if (tradePageParams.bidAsk == "1") tradePageParams.couponId else null).orEmpty()
        )
    }
}
