package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

/**
 * 描述 :保存 UIN（用户帐号）
 */
class UinReq(
        @SerializedName("uin")
        val uin: String
)
