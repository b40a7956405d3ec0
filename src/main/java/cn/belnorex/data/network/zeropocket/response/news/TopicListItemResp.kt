/*
 * Holds one topic entry of the topic list response as Gson reads it from JSON; the nested market
 * news object may be absent and then stays null.
 */
package cn.belnorex.data.network.zeropocket.response.news

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson uses it,
 * leaving missing keys at these values.
 */
data class TopicListItemResp(
    @SerializedName("topicId")
    val topicId:String="",

    @SerializedName("title")
    val title:String="",

    @SerializedName("topicImg")
    val topicImg:String="",

    @SerializedName("rcdImg")
    val rcdImg:String="",

    @SerializedName("rcdTag")
    val rcdTag:String="",

    @SerializedName("topicDesc")
    val topicDesc:String="",

    @SerializedName("createTime")
    val createTime:String="",

    @SerializedName("topicSort")
    val topicSort:Int=1,

    @SerializedName("rcdSort")
    val rcdSort:Int=1,

    @SerializedName("marketNewRespVO")
    val marketNewRespVO:MarketNewRespVO?=null,

)
