/*
 * Business parameters holding one email under the JSON key email, empty by default.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class CheckEmailParams(
    @SerializedName("email")
    val email: String = ""
) : BizParams()
