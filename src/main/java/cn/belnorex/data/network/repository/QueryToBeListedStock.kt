/*
 * Requests stocks that are waiting to be listed, one page at a time as set by start and num, and
 * returns the unwrapped response data. Every failure is logged and rethrown, so callers still
 * receive the error.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.market.ToBeListedResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 获取待上市的新股
 */
suspend fun queryToBeListedStock(clientId: Int?, start: Int, num: Int): ToBeListedResponse.Data {
    return try {
        Logs.wtf("start to query to be listed stock, clientId = $clientId, start = $start")
        val result = NetProviderService.marketProvider.queryToBeListedStock(clientId, start, num)
            .map { response ->
                if (!response.isStrictSuccess()) {
                    throw NetRequestFailedException(response.code, response.msg)
                }
                response.data!!
            }
        Logs.wtf("query to be listed stock success")
        result
    } catch (e: Throwable) {
        Logs.error("query to be listed stock failed, error = $e")
        throw e
    }
}
