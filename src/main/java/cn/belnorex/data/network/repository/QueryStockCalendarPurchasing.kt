/*
 * Queries stock calendar purchasing data from the market provider and returns the response's data
 * on success; any failure is logged and then rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.market.StockCalendarPurchasingRequest
import cn.belnorex.data.network.entity.market.StockCalendarPurchasingResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 查询日历购买数据
 */
suspend fun queryStockCalendarPurchasing(baseQueryRequest: StockCalendarPurchasingRequest): StockCalendarPurchasingResponse.Item =
    run {
        runCatching {
            Logs.info("start to query stock calendar purchasing")
            NetProviderService.marketProvider.queryStockCalendarPurchasing(baseQueryRequest.query)
                .map { r ->
                    if (!r.isStrictSuccess()) {
                        // A response that is not strictly successful becomes an exception carrying
                        // its code and message, so runCatching logs it as a failure.
                        throw NetRequestFailedException(r.code, r.msg)
                    } else {
                        // If a successful response has no data, the non-null assertion throws, and
                        // that error is logged and rethrown like any other failure.
                        r.data!!
                    }
                }
        }.onSuccess {
            Logs.info("query stock calendar purchasing success")
        }.onFailure { e ->
            Logs.error("query stock calendar purchasing failed, error = $e")
        }.getOrThrow()
    }
