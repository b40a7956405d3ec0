/*
 * Queries IPO stock info for a stock and market code, logs the outcome and unwraps the response
 * payload. The result is handed back as a Result instead of being thrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.stock.IpoStockInfoResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

/**
 * Unwraps a response into its payload. A response that is not strictly successful becomes
 * NetRequestFailedException with the response code and message, and a null data field fails at the
 * assertion.
 */
private fun BaseResponse<IpoStockInfoResponse.Data>.extractIpoStockInfoData(): IpoStockInfoResponse.Data {
    if (!this.isStrictSuccess) {
        throw NetRequestFailedException(this.code, this.msg)
    }
    return this.data!!
}

internal suspend fun MarketRepository.queryIpoStockInfo(stockCode: String, marketCode: String): Result<IpoStockInfoResponse.Data> {
    return coroutineScope {
        // Exceptions thrown inside this block are logged by onFailure and returned as a failed
        // Result. Unlike queryIpoMarginInfo, nothing is rethrown here, so callers must check the
        // Result.
        runCatching {
            Logs.wtf(message = "start to query ipo stock info")
            NetProviderService.marketProvider.queryIpoStockInfo(
                stockCode,
                marketCode,
            ).map {
                it.extractIpoStockInfoData()
            }
        }.onSuccess {
            Logs.wtf(message = "query ipo stock info success")
        }.onFailure {
            Logs.error(message = "query ipo stock info failed, error = $it")
        }
    }
}
