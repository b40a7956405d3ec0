/*
 * Builds an order-update request from ten string arguments, sends it through the trade provider
 * and returns the business-success payload, logging the start, success and failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeUpdateOrderRequest
import cn.belnorex.logger.Logs

//*****************************************************
// 更新委托
//*****************************************************
suspend fun updateOrdersCall(
    assetID: String,
    capitalAccount: String,
    entrustAmount: String,
    entrustNo: String,
    entrustPrice: String,
    operationType: String,
    orderType: String,
    strategyPrice: String,
    entrustBs: String,
    orderTxnReference: String,
) = runCatching {
    Logs.warn("start to query trade update orders")
    // Each argument goes unchanged into the request field of the same name; only assetID becomes
    // assetId.
    InterfaceProviderService
        .tradeProvider
        .updateOrders(
            NewTradeUpdateOrderRequest(
                assetId = assetID,
                capitalAccount = capitalAccount,
                entrustAmount = entrustAmount,
                entrustNo = entrustNo,
                entrustPrice = entrustPrice,
                operationType = operationType,
                orderType = orderType,
                strategyPrice = strategyPrice,
                entrustBs = entrustBs,
                orderTxnReference = orderTxnReference,
            )
        )
        .mapBusinessSuccess()
}.onSuccess {
    Logs.warn("query trade trade update success")
}.onFailure {
    // The failure is only logged here, because getOrThrow below rethrows it, so callers must
    // handle the exception, unlike tradeBSPointInfoCall, which returns null.
    Logs.warn("query trade trade update, error = $it")
}.getOrThrow()
