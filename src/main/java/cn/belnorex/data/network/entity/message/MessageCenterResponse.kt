/*
 * Gson models for the message center response, whose payload holds one latest-message summary per
 * category. Each summary can carry an extra block, which nests a content object with client, user
 * and typed param blocks, so data runs from Data to item to extra to content. Every property is
 * nullable, so a key missing from the JSON leaves null instead of failing the parse.
 */
package cn.belnorex.data.network.entity.message

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class MessageCenterResponse : BaseResponse<MessageCenterResponse.Data>() {

    class Data {
        /**
         * The JSON key loginmsg maps onto safetyMsg, so the key and the property name differ here
         * only.
         */
        @SerializedName("loginmsg")
        var safetyMsg: MessageDetailItemResp? = null

        @SerializedName("sysmsg")
        var sysMsg: MessageDetailItemResp? = null

        @SerializedName("activitymsg")
        var activityMsg: MessageDetailItemResp? = null

        @SerializedName("trademsg")
        var tradeMsg: MessageDetailItemResp? = null

        @SerializedName("quotemsg")
        var quoteMsg: MessageDetailItemResp? = null
    }

    /**
     * Summary for one category; releaseTime stays the raw string from the JSON and is not parsed.
     */
    class MessageDetailItemResp(
        /**
         * 资讯ID
         */
        @SerializedName("id")
        val id: String?,
        /**
         * 消息标题
         */
        @SerializedName("title")
        val title: String?,
        /**
         * 消息内容
         */
        @SerializedName("content")
        val content: String?,
        /**
         * 最后一条消息的发送时间
         */
        @SerializedName("releaseTime")
        val releaseTime: String?,

        @SerializedName("extra")
        val extra: MessageDetailItemExtraResp?,

        @SerializedName("jumpUrl")
        val jumpUrl: String?
    )


    /**
     * msgId and msgType are Int here, while the nested param block carries the same names as
     * strings.
     */
    class MessageDetailItemExtraResp(
        @SerializedName("content")
        val content: MessageDetailItemExtraContentResp?,

        /**
         * 类型
         */
        @SerializedName("type")
        val type: Int?,

        /**
         * 消息ID
         */
        @SerializedName("msgId")
        val msgId: Int?,

        /**
         * 消息类型
         */
        @SerializedName("msgType")
        val msgType: Int?
    )

    /**
     * Typed counterpart of the push Content model, with param parsed into fields instead of kept
     * as a raw JsonObject.
     */
    class MessageDetailItemExtraContentResp(
        /**
         * 链接
         */
        @SerializedName("url")
        val url: String?,

        /**
         * 客户ID
         */
        @SerializedName("client")
        val client: MessageDetailItemExtraContentClientResp?,

        /**
         * 用户信息
         */
        @SerializedName("user")
        val user: MessageDetailItemExtraContentUserResp?,

        /**
         * 业务所需的参数
         */
        @SerializedName("param")
        val param: MessageDetailItemExtraContentParamResp?,

        /**
         * 业务类型
         */
        @SerializedName("businessType")
        val businessType: Int?


    )

    class MessageDetailItemExtraContentClientResp(
        /**
         * 客户ID
         */
        @SerializedName("subAcctId")
        val subAcctId: String?
    )

    /**
     * The JSON key client fills clientId; type is an Int here, unlike the String in ContentUser.
     */
    class MessageDetailItemExtraContentUserResp(
        /**
         * 客户ID
         */
        @SerializedName("client")
        val clientId: Int?,

        /**
         * 客户类型
         */
        @SerializedName("type")
        val type: Int?
    )

    /**
     * The JSON key templateUrl fills url, the same key ParamMessageDetail exposes as templateUrl.
     */
    class MessageDetailItemExtraContentParamResp(
        /**
         * 消息模版URL
         */
        @SerializedName("templateUrl")
        val url: String?,

        /**
         * 消息ID
         */
        @SerializedName("msgId")
        val msgId: String?,

        /**
         * 消息类别
         */
        @SerializedName("msgType")
        val msgType: String?,

        /**
         * 生效时间
         */
        @SerializedName("releaseTime")
        val releaseTime: String?,

        /**
         * 语言
         */
        @SerializedName("lang")
        val lang: String?
    )
}
