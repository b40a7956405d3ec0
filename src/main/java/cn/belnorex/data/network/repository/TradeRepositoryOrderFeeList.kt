/*
 * Queries the order fee list for a market code, capital account, entrustBs and money type through
 * the trade provider. It returns the data, or logs the failure and rethrows the caught exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFeeListRequest
import cn.belnorex.logger.Logs

internal suspend fun getOrderFeeListCall(
    marketCode: String,
    capitalAccount: String,
    entrustBs: String,
    moneyType: String
): TradeOrderFeeListResponse.Data {
    return runCatching {
        Logs.wtf("start to query trade order fee list")
        // The four Strings are passed by position, so their order must match the
        // NewTradeFeeListRequest parameters.
        val data = InterfaceProviderService.tradeProvider.getOrderFeeList(
            NewTradeFeeListRequest(
                marketCode,
                capitalAccount,
                entrustBs,
                moneyType
            )
        ).mapBusinessSuccess()
        data
    }.onSuccess {
        Logs.wtf("query trade trade order fee list success")
    }.onFailure {
        Logs.wtf("query trade trade order fee list, error = $it")
    }.getOrThrow()
}
