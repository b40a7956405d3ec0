/*
 * Groups a watch list's stock entries and fund entries into two separate lists.
 */
package cn.belnorex.watchlist.bridge.entity

class WatchListEntity(
    val stock: List<StockEntity>,
    val fund: List<FundEntity>
)
