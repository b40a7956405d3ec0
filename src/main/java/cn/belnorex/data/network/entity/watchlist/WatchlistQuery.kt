/*
 * Carries the watchlist fetch parameters: a portfolio selector, an Int not_need_version flag and
 * an optional class value.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class WatchlistQuery (
    @SerializedName("portfolio")
    val portfolio: PortfolioData,
    @SerializedName("not_need_version")
    val notNeedVersion: Int,
    @SerializedName("class")
    val classEz: Int?,
)
