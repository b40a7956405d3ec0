/*
 * Holds only a device code, which can be left out at construction, serialized under the key
 * "deviceCode".
 */
package cn.belnorex.data.network.zeropocket.request.msg

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class FetchMessageGroupParams(
    @SerializedName("deviceCode")
    val deviceCode: String = ""
) : BizParams()
