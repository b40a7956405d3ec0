/*
 * Paged message-fetch parameters whose JSON keys match their property names, and only messageGroup
 * must be given.
 */
package cn.belnorex.data.network.zeropocket.request.msg

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class FetchCommonMsgParams(
    @SerializedName("messageGroup")
    val messageGroup: Int,
    @SerializedName("deviceCode")
    val deviceCode: String = "",
    @SerializedName("locateVersion")
    val locateVersion: String = "",
    @SerializedName("count")
    val count: Int = MSG_COUNT,
    @SerializedName("page")
    val page: Int = 1
) : BizParams() {

    companion object {
        /**
         * The default page size for count, so a call that leaves count and page unset asks page 1
         * for 30 messages.
         */
        const val MSG_COUNT = 30
    }
}
