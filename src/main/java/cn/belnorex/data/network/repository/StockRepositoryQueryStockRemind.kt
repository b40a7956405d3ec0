/*
 * Queries a stock's remind status through InterfaceProviderService's mktQuotProvider rather than
 * NetProviderService, and returns the whole StockRemindResponse rather than an inner Data object.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.data.network.zeropocket.response.stock.StockRemindResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

suspend fun StockRepository.queryStockRemind(request: StockRemindRequest): StockRemindResponse = coroutineScope {
    kotlin.runCatching {
        Logs.info("start to query stock remind")
        // The request object is passed as is, its result goes through mapStrictSuccess, and any
        // failure there is logged and rethrown.
        InterfaceProviderService.mktQuotProvider.queryStockRemind(request).mapStrictSuccess()
    }.onSuccess {
        Logs.info("query stock remind status success")
    }.onFailure {
        Logs.error("query stock remind status failed, error = $it")
    }.getOrThrow()
}
