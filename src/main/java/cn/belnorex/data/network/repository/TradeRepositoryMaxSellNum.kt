/*
 * Fetches the maximum sell quantity for an account and asset through the trade provider. It logs
 * the start and then success or failure, and returns the data or rethrows the caught exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.MaxBuySellNumData
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.MaxBuySellNumRequest
import cn.belnorex.logger.Logs

internal suspend fun getMaxSellNumCall(
    capitalAccount: String,
    assetId: String
): MaxBuySellNumData {
    return runCatching {
        Logs.wtf("start to get max sell num")
        // Unlike the buy call, no price or fixed values are passed here; only the account and
        // asset go into the request.
        val data = InterfaceProviderService.tradeProvider.getMaxSellNum(
            MaxBuySellNumRequest(
                capitalAccount,
                assetId
            )
        ).mapBusinessSuccess()
        data
    }.onSuccess {
        Logs.wtf("get max sell num success")
    }.onFailure {
        Logs.wtf("get max sell num failed, error = $it")
    }.getOrThrow()
}
