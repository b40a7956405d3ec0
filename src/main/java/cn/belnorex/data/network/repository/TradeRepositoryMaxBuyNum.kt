/*
 * Fetches the maximum crypto buy quantity for an account, asset and entrust price through the
 * trade provider. It logs the start and then success or failure, and returns the data or rethrows
 * the caught exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.MaxBuySellNumData
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.MaxBuySellNumRequest
import cn.belnorex.logger.Logs

internal suspend fun getMaxBuyNumCall(
    capitalAccount: String,
    assetId: String,
    entrustPrice: String
): MaxBuySellNumData {
    return runCatching {
        Logs.wtf("start to get crypto max buy num")
        // Besides the caller's three values, the request carries two fixed values, "LO" and "1".
        val data = InterfaceProviderService.tradeProvider.getMaxBuyNum(
            MaxBuySellNumRequest(
                capitalAccount,
                assetId,
                entrustPrice,
                "LO",
                "1"
            )
        ).mapBusinessSuccess()
        data
    }.onSuccess {
        Logs.wtf("get crypto max buy num success")
    }.onFailure {
        Logs.wtf("get crypto max buy num failed, error = $it")
    }.getOrThrow()
}
