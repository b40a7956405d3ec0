/*
 * Holds optional string lists under the fund and stock keys, both null by default.
 */
package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

class PortfolioData(
    @SerializedName("fund")
    val fund: List<String>? = null,
    @SerializedName("stock")
    val stock: List<String>? = null,
)
