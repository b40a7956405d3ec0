package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * 自选删除股票
 */
class DelStockRequest(
    @SerializedName("t_id")
    val tabId: String,
    @SerializedName("portfolio")
    val portfolio: List<Portfolio>,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: String,
)
