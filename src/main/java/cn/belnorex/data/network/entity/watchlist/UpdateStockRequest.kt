package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * UpdateStockRequest
 */
class UpdateStockRequest(
    @SerializedName("portfolio")
    val portfolio: List<Portfolio>,// 最新的自选股列表对应的JSONArray中对应的kv, key必须传	asset_id,  字符串格式的JSONArray的字符串
    @SerializedName("t_id")
    val tabId: String,// 当前tab
    @SerializedName("version")
    val version: String, // 版本号, st版本号 =	1；m版本号 = 2
    val assetId: String? = null, // 单只股标的ID
    val isMoveTop: Boolean? = null, // 是否置顶
)
