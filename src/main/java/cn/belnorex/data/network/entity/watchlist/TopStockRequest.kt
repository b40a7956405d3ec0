package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * TopStockRequest
 */
class TopStockRequest(
    @SerializedName("key")
    val key: String,
    @SerializedName("t_id")
    val tabId: String,
    @SerializedName("version")
    val version: String, // 版本号, st版本号 =	1；m版本号 = 2
)
