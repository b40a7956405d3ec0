/*
 * Wraps a WatchlistUpdate under the JSON key data.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class WatchlistUpdateRequest(
    @SerializedName("data")
    val watchlistInfo: WatchlistUpdate
)
