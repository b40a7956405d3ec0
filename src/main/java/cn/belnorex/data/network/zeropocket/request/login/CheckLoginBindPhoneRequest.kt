/*
 * Business parameters for a phone number. The areaCode property is serialized under the key area,
 * so its JSON name differs from the property name.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class CheckLoginBindPhoneRequest(
    @SerializedName("area")
    val areaCode: String = "",
    @SerializedName("phone")
    val phone: String = ""
) : BizParams()
