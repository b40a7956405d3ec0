/*
 * Business parameters with areaCode and phone, each sent under its own name and empty by default.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class CheckPhoneParams(
    @SerializedName("areaCode")
    val areaCode: String = "",
    @SerializedName("phone")
    val phone: String = ""
) : BizParams()
