/*
 * Queries the market provider for new-stock push info, logs the start and the outcome, and hands
 * the Data back to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.NewStockPushInfoResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

suspend fun StockRepository.queryNewStockPush(): NewStockPushInfoResponse.Data = coroutineScope {
    kotlin.runCatching {
        Logs.info("start to query new stock push")
        NetProviderService.marketProvider.queryNewStockPush().mapStrictSuccess()
    }.onSuccess {
        Logs.info("query new stock push success")
    }.onFailure {
        // Logging does not swallow the error, because getOrThrow afterwards rethrows the same
        // exception.
        Logs.error("query new stock push failed, error = $it")
    }.getOrThrow()
}
