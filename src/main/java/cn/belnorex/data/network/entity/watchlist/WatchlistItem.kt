/*
 * Serializes one watchlist entry for an update, linking stock, market, type and product id to its
 * Long tab ids; position defaults to 0 when not given.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class WatchlistItem(
    @SerializedName("0")
    val stockCode: String?,
    @SerializedName("100")
    val marketCode: String?,
    @SerializedName("stock_type")
    val stockType: String?,
    @SerializedName("productid")
    val productId: Long?,
    @SerializedName("tab")
    val tab: List<Long>,
    @SerializedName("p")
    val position : Int = 0
)
