/*
 * Identifies one message by msgId together with its messageGroup, and both are required and
 * serialized under the same names.
 */
package cn.belnorex.data.network.zeropocket.request.msg

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class FetchMessageDetailParams(
    @SerializedName("msgId")
    val msgId: String,
    @SerializedName("messageGroup")
    val messageGroup: Int
) : BizParams()
