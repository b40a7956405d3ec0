/*
 * Models a notification-bar response: a version plus bar items read from the posCodes key, each
 * with its own posCode list, description, links, priority, type and tag.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class NotificationBarResp : BaseResponse<NotificationBarResp.Data>() {
    class Data(
            @SerializedName("version") val version: Int = 0,//版本号
            @SerializedName("posCodes") val list: List<BarItem>?
    )

    /**
     * priority is a string, so ordering by it compares text, and "10" sorts before "9" unless it
     * is parsed first.
     */
    class BarItem(
            @SerializedName("boardId") val id: String?,
            @SerializedName("posCode") val position: List<String>?,
            @SerializedName("desc") val reason: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("priority") val priority: String?,
            @SerializedName("boardType") val type: String?,
            @SerializedName("tag") val tag: String?,
            @SerializedName("pcLink") val pcLink: String?,

    )
}
