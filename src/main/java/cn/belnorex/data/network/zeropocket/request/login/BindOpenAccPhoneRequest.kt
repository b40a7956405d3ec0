/*
 * Business parameters carrying area, phone and password; each SerializedName keeps the JSON key
 * the same as the property name.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class BindOpenAccPhoneRequest(
    @SerializedName("area")
    val area: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String
): BizParams()
