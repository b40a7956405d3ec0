/*
 * Gson model of one market news entry.
 */
package cn.belnorex.data.network.zeropocket.response.news

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent stay null, or zero for imgNum.
 */
class MarketNewRespVO(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("imgNum")
    val imgNum: Int = 0,
    @SerializedName("media")
    val media: String? = null,
    @SerializedName("newsId")
    val newsId: String? = null,
    @SerializedName("title")
    val title: String? = null,
)
