/*
 * Carries nickName, an integer gender and signature for a BizParams body; fields default to empty
 * strings and 0, and as a data class it supports copy and equality.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class NickNameParams(
    @SerializedName("nickName")
    val nickName: String = "",
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("signature")
    val signature: String = "",
) : BizParams()
