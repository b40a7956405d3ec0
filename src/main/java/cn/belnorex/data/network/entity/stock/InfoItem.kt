/*
 * Gson model of a titled, linked group of rank entries; any field may be null if it is missing
 * from the JSON.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class InfoItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("data")
    val data: List<RankItemResponse>?
)
