package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * 自选添加股票
 */
class AddStockRequest(
    @SerializedName("t_id")
    val tabId: List<String>,
    @SerializedName("portfolio")
    val portfolio: List<Portfolio>,
    @SerializedName("version")
    val version: String,
)
