package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * UpdateTabOrderRequest
 */
class UpdateTabOrderRequest(
    @SerializedName("tab_order")
    val tabOrder: List<String>, // tfid1000093251,tfid1000093250
    @SerializedName("version")
    val version: String, // 版本号, st版本号 =	1；m版本号 = 2
)
