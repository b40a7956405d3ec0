package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * 删除自选分类
 */
class DeleteTabRequest(
    @SerializedName("t_id")
    val tabId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: String,
)
