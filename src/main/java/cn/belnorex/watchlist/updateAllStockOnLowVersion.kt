/*
 * Passes the AllStockResponse.Data straight to the model's updateAllStock, with no other work.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.AllStockResponse

/**
 * 适配低版本接口
 */
suspend fun updateAllStockOnLowVersion(
    service: WatchlistService,
    data: AllStockResponse.Data,
) {

    service.modelCase.updateAllStock(data)
}
