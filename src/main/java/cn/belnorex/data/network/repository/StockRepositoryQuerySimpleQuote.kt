/*
 * Looks up a simple quote through the market provider, wraps the call in start, success and
 * failure logs, and returns the response Data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.SimpleQuoteRequest
import cn.belnorex.data.network.entity.stock.SimpleQuoteResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

suspend fun StockRepository.querySimpleQuote(request: SimpleQuoteRequest): SimpleQuoteResponse.Data = coroutineScope {
    kotlin.runCatching {
        Logs.info("start to query simple quote")
        // Only the request's query field is sent, and the rest of SimpleQuoteRequest is not read
        // here.
        NetProviderService.marketProvider.querySimpleQuote(request.query).mapStrictSuccess()
    }.onSuccess {
        Logs.info("query simple quote success")
    }.onFailure {
        Logs.error("query simple quote failed, error = $it")
    }.getOrThrow()
}
