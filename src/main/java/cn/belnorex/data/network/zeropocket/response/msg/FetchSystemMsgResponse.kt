/*
 * Gson fills Data from the reply's data object, and itemList holds the page's SystemMsgItem
 * entries.
 */
package cn.belnorex.data.network.zeropocket.response.msg

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of system messages; version is the paging key of the next page.
 */
class FetchSystemMsgResponse : BaseResponse<FetchSystemMsgResponse.Data>() {
    class Data(
        @SerializedName("itemList")
        val itemList: List<SystemMsgItem>,
        @SerializedName("version")
        val version: Long
    )

    /**
     * The keys here are msgTitle and msgContent rather than the common item's title and msgCon.
     * Gson can still leave url null when the key is absent.
     */
    class SystemMsgItem(
        @SerializedName("msgId")
        val msgId: String,
        @SerializedName("msgTitle")
        val msgTitle: String,
        @SerializedName("msgContent")
        val msgContent: String,
        @SerializedName("ts")
        val ts: Long,
        @SerializedName("url")
        val url: String
    )
}
