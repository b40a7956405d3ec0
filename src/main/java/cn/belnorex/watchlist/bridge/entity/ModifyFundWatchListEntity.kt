/*
 * Pairs an action string with the fund ids to change; both may be null.
 */
package cn.belnorex.watchlist.bridge.entity

class ModifyFundWatchListEntity(
    val action: String?,
    val ids: List<String>?
)
