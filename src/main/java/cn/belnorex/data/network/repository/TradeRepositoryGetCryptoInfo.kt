/*
 * Fetches crypto info for one asset id on Dispatchers.IO, using the same CryptoInfoRequest wrapper
 * as the cash-coupon call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.CryptoInfoRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TradeRepository.getCryptoInfoCall(assetId: String) = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to get crypto info")
        val response = InterfaceProviderService
            .tradeProvider
            .getCryptoInfo(CryptoInfoRequest(assetId))
        // mapBusinessSuccess yields the result; any exception from the request or from it is
        // logged at wtf level, not error, and then rethrown by getOrThrow.
        return@runCatching response.mapBusinessSuccess()
    }.onSuccess {
        Logs.wtf("get crypto info success")
    }.onFailure {
        Logs.wtf("get crypto info failed, error = $it")
    }.getOrThrow()
}
