package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * UpdateTabRequest
 */
class UpdateTabRequest(
    @SerializedName("t_id")
    val tabId: String,
    @SerializedName("name")
    val name: String?, // 重命名
    @SerializedName("display")
    val display: String?, // 0/1 分组是否展示
    @SerializedName("version")
    val version: String, // 版本号, st版本号 =	1；m版本号 = 2
)
