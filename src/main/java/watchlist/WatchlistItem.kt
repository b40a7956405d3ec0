package watchlist

import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity

/**
 * One stored watchlist entry: a stock (stockInfo) or a fund (fundInfo), keyed by unique.
 * topBox "1" marks an entry pinned to the top; isRemind "1" marks a price alert.
 */
class WatchlistItem(
    var topBox: String? = null,
    var isRemind: String? = null,
    val productType: String? = null,
    val unique: String? = null,
    val stockInfo: StockBasicEntity? = null,
    val fundInfo: FundBasicEntity? = null,
)
