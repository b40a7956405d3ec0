package cn.belnorex.data.network.zeropocket.response.msg

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of a message group; minMsgId is the paging key of the next page.
 */
class FetchCommonMsgResponse : BaseResponse<FetchCommonMsgResponse.Data>() {
    class Data(
        @SerializedName("itemList")
        val itemList: List<CommonMsgItem>,
        @SerializedName("minMsgId")
        val minMsgId: Long
    )

    class CommonMsgItem(
        @SerializedName("msgId")
        val msgId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("msgCon")
        val msgCon: String,
        @SerializedName("ts")
        val ts: Long,
        @SerializedName("url")
        val url: String?
    )
}
