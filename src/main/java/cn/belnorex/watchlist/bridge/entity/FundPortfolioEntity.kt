/*
 * Gson maps this fund record; only productId is non-null, and every descriptive field may be
 * absent.
 */
package cn.belnorex.watchlist.bridge.entity

import com.google.gson.annotations.SerializedName

data class FundPortfolioEntity(
    @SerializedName("productId") val productId: String,
    @SerializedName("engName")  val engName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("isin") val isin: String?,
    @SerializedName("mkt") val mkt: String?
)
