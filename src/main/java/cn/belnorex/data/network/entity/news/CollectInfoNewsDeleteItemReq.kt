/*
 * Gson request body for deleting collected news items, sent as the business parameters of a trade
 * request. The Kotlin property source is written under the JSON key isFavor, not source.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

/**
 * newsIds is one String, so any joining of several ids happens before this object is built.
 */
data class CollectInfoNewsDeleteItemReq(
        @SerializedName("newsIds")
        val newsIds: String,
        @SerializedName("isFavor")
        val source: Boolean
) : BizParams()
