/*
 * Lists watchlist change events as a sealed hierarchy, so a when over them can be exhaustive. The
 * two add variants carry the stocks or funds involved, and the object variants carry no data.
 */
package cn.belnorex.middleware.model

import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity

sealed class WatchlistStatus {
    /** 添加自选股 */
    class AddStockWatchlist(val stocks: List<StockBasicEntity>) : WatchlistStatus()
    /** 添加自选基金 */
    class AddFundWatchlist(val funds: List<FundBasicEntity>) : WatchlistStatus()
    /** 删除自选 */
    object DeleteWatchlist : WatchlistStatus()
    object ForceLoadLocal : WatchlistStatus()
    object UpdateWatchlist: WatchlistStatus()
}
