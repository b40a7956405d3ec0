package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * 添加自选分类
 */
class AddTabRequest(
    @SerializedName("name")
    val tabName: String,
    @SerializedName("version")
    val version: String,
)
