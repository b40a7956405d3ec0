package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.middleware.model.Status

/**
 * 自选页面的完整数据：筛选条件、证券列表和列表尾部的额外项
 */
class WatchlistModel(
    val filterModel: FilterModel,
    val stockModel: StockModel = StockModel(),
    val extraList: List<Any> = emptyList(),
    val loadingStatus: Status? = null,
    val isPushUpdate: Boolean = false
) {
    /**
     * The rows of the list in order: the filter row, the stocks, then the extra items (add/edit
     * row, tips or the loading/failed status).
     */
    fun items(): List<Any> = listOf<Any>(filterModel) + stockModel.stockList + extraList
}
