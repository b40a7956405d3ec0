package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * 获取自选列表接口参数
 */
class AllStockRequest(
    @SerializedName("t_id")
    val tabId: String,
)
