/*
 * Gson-mapped summary of one message group for a list row: its id, name, icon, preview text,
 * target flag, timestamp and unread count, each read from the JSON key of the same name.
 */
package cn.belnorex.data.network.zeropocket.response.msg

import com.google.gson.annotations.SerializedName

data class MessageGroupItem(

    @SerializedName("messageGroup")
    val messageGroup: Int, // 消息组id
    @SerializedName("messageGroupName")
    val messageGroupName: String, // 消息组名称
    @SerializedName("messageIcon")
    val messageIcon: String, // 消息组图标
    @SerializedName("messagePreview")
    val messagePreview: String, // 消息预览
    @SerializedName("targetFlag")
    val targetFlag: String, // 目标标记
    @SerializedName("ts")
    val ts: Long, // 时间戳
    @SerializedName("unReadMessageCount")
    val unReadMessageCount: Int // 未读消息数
)
