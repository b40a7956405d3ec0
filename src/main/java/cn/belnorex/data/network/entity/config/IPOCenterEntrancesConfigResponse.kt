package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "IPOCenterEntrances" list; the keys "linkURL" and "iconURL" are case-sensitive.
 */
class IPOCenterEntrancesConfigResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("linkURL")
    val linkURL: String?,
    @SerializedName("iconURL")
    val iconURL: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("effectVersion")
    val effectVersion: String?,
    @SerializedName("effectVersionCode")
    val effectVersionCode: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("stockTrade")
    val stockTrade: String?
)
