/*
 * Holds the nullable URLs parsed from the history block of the stock configuration, and a missing
 * key leaves its property null.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

class StockHistoryResponse (
    @SerializedName("stockHistoryUrl")
    val stockHistoryUrl: String?,
    @SerializedName("moneyHistoryUrl")
    val moneyHistoryUrl: String?,
    @SerializedName("stockIpoHistoryUrl")
    val stockIpoHistoryUrl: String?
)
