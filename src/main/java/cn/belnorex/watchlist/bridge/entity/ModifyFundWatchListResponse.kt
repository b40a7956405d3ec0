/*
 * Carries the numeric code and error message returned for a fund watch-list change.
 */
package cn.belnorex.watchlist.bridge.entity

class ModifyFundWatchListResponse(
    val errMsg:String = "",
    val code: Int
)
