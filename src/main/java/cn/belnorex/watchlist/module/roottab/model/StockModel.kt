package cn.belnorex.watchlist.module.roottab.model

/**
 * 排序组装后的证券列表
 *[productKeys] 列表中每项的productKey，顺序与[stockList]一致
 */
class StockModel(
    val stockList: List<WatchlistStock> = emptyList(),
    val productKeys: List<String> = emptyList(),
    val hasDelay: Boolean = false,
    val hasUsBasic: Boolean = false,
    val hasUsDelay: Boolean = false
)
