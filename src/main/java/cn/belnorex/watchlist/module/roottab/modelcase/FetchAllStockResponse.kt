/*
 * Suspends while the repository fetches the whole watchlist and returns its data unchanged.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.watchlist.repository.WatchlistRepository

/**
 * 请求全部自选数据
 */
suspend fun fetchAllStockResponse(): AllStockResponse.Data {
    return WatchlistRepository.fetchAllStocks()
}
