/*
 * Runs an exact stock search by key, with optional trade, market and category filters, and returns
 * the matching docs.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.market.WarrantSearchResponse
import cn.belnorex.logger.Logs

suspend fun searchStockExactly(key: String, trade: String?, marketId: String?, categories: String?): List<WarrantSearchResponse.DocsBean> {
    return try {
        Logs.wtf("start to search stock exactly, key = $key, trade = $trade, marketId = $marketId, categories = $categories")
        // No status code is checked here. A null response or null docs yields an empty list, so an
        // empty result cannot tell "no match" apart from a missing body.
        val result = NetProviderService.marketProvider.searchStockExactly(key, trade, marketId, categories).response?.docs ?: listOf()
        Logs.wtf("query search stock exactly success")
        result
    } catch (e: Throwable) {
        Logs.error("query search stock exactly failed, error = $e")
        throw e
    }
}
