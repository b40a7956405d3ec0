/*
 * Carries only area and phone, both defaulting to empty strings, serialized by Gson under keys
 * matching their names.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class QueryCodeParams(
    @SerializedName("area")
    val area: String = "",
    @SerializedName("phone")
    val phone: String = "",
) : BizParams()
