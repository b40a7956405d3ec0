/*
 * Paged parameters keyed by device code and version, and every field has a default, so a call with
 * no arguments requests page 1.
 */
package cn.belnorex.data.network.zeropocket.request.msg

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class FetchSystemMsgParams(
    @SerializedName("deviceCode")
    val deviceCode: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("page")
    val page: Int = 1
) : BizParams()
