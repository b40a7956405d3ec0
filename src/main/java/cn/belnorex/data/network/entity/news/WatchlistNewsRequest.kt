/*
 * Gson body listing watchlist stocks under numeric JSON keys, plus a nullable next value.
 */
package cn.belnorex.data.network.entity.news

import com.google.gson.annotations.SerializedName

class WatchlistNewsRequest(
    @SerializedName("data")
    val data: List<WatchlistNewsItemRequest>,
    @SerializedName("next")
    val next: String?
) {

    /**
     * The wire names are "100" and "0"; the Kotlin property names only label them in code.
     */
    class WatchlistNewsItemRequest(
        @SerializedName("100")
        val marketCode: String,
        @SerializedName("0")
        val stockCode: String
    )
}
