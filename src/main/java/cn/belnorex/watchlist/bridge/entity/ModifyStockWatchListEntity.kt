/*
 * Pairs an action string with the stock items to change; both may be null.
 */
package cn.belnorex.watchlist.bridge.entity

class ModifyStockWatchListEntity(
    val action: String?,
    val list: List<ModifyStockWatchListItem>?
)
