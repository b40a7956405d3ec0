/*
 * Holds the full watchlist sent in an update, with a Long version and tab order; is_echo defaults
 * to 0 when callers omit it.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class WatchlistUpdate(
    @SerializedName("portfolio")
    val watchlist: List<WatchlistItem>,
    @SerializedName("version")
    val version: Long,
    @SerializedName("tab_order")
    val tabOrder: List<Long>,
    @SerializedName("is_echo")
    val isEcho: Int = 0
)
