/*
 * Carries the numeric code and error message returned for a stock watch-list change.
 */
package cn.belnorex.watchlist.bridge.entity

class ModifyStockWatchListResponse(
    val errMsg:String = "",
    val code: Int
)
