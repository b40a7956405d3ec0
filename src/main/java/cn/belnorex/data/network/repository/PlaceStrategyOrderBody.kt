/*
 * Places a strategy order by building the request from the arguments, sending it through
 * InterfaceProviderService.tradeProvider and returning whatever mapBusinessSuccess yields.
 * runCatching lets the outcome be logged, then getOrThrow rethrows any failure to the caller,
 * including one raised by mapBusinessSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewTradePlaceStrategyOrderRequest
import cn.belnorex.logger.Logs

internal suspend fun placeStrategyOrderCall(
    assetID: String,
    capitalAccount: String,
    deadlineDate: Long,
    entrustAmount: String,
    entrustBs: String,
    entrustPrice: String,
    entrustProp: String,
    sessionType: String,
    strategyAction: Long,
    strategyPrice: String,
    stockType: String,
    couponId: String
) = kotlin.runCatching {
    Logs.wtf("start to query trade update orders")
    val tradeProvider = InterfaceProviderService.tradeProvider
    // Arguments are passed by position and most are Strings, so reordering these parameters or the
    // constructor's would still compile but send swapped fields.
    NewTradePlaceStrategyOrderRequest(
        assetID,
        capitalAccount,
        deadlineDate,
        entrustAmount,
        entrustBs,
        entrustPrice,
        entrustProp,
        sessionType,
        strategyAction,
        strategyPrice,
        stockType,
        couponId
    ).let { tradeProvider.placeStrategyOrder(it) }.mapBusinessSuccess()
}.onSuccess {
    Logs.wtf("query trade trade update success")
}.onFailure {
    Logs.wtf("query trade trade update, error = $it")
}.getOrThrow()
