/*
 * Queries the fee for an order. The caller's ten order fields are packed into one
 * NewTradeFeeRequest and sent through the trade provider, and the resulting data is returned after
 * a success log.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.TradeOrderFeeResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFeeRequest
import cn.belnorex.logger.Logs

internal suspend fun getOrderFeeCall(
    assetID: String,
    capitalAccount: String,
    entrustAmount: String,
    entrustBs: String,
    entrustPrice: String,
    moneyType: String,
    sessionType: String,
    stockType: String,
    entrustProp: String,
    fundAccType: Int
): TradeOrderFeeResponse.Data {
    // Any exception from the request or from mapBusinessSuccess is caught here and logged once in
    // onFailure, then getOrThrow rethrows it unchanged.
    return runCatching {
        Logs.wtf("start to query order fee")
        // Arguments are positional, so their order must match the NewTradeFeeRequest constructor;
        // swapping two String fields would still compile.
        val data = InterfaceProviderService.tradeProvider.getOrderFee(
            NewTradeFeeRequest(
                assetID,
                capitalAccount,
                entrustAmount,
                entrustBs,
                entrustPrice,
                moneyType,
                sessionType,
                stockType,
                entrustProp,
                fundAccType
            )
        ).mapBusinessSuccess()
        data
    }.onSuccess {
        Logs.wtf("query trade order fee success")
    }.onFailure {
        Logs.wtf("query trade order fee, error = $it")
    }.getOrThrow()
}
