/*
 * Fetches the cash coupon for one asset id on Dispatchers.IO, wrapping the id in CryptoInfoRequest
 * and unwrapping the reply with mapBusinessSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.CryptoInfoRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TradeRepository.getCashCouponCall(assetId: String) = withContext(Dispatchers.IO) {
    runCatching {
        Logs.wtf("start to get cash coupon")
        val response = InterfaceProviderService
            .tradeProvider
            .cashCoupon(CryptoInfoRequest(assetId))
        return@runCatching response.mapBusinessSuccess()
    }.onSuccess {
        Logs.wtf("get cash coupon success")
    }.onFailure {
        // Failure is not rethrown here: it is logged at wtf level and getOrNull returns null, so a
        // null result means the request or mapBusinessSuccess failed.
        Logs.wtf("get cash coupon failed, error = $it")
    }.getOrNull()
}
