package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

/**
 * 修改用户信息req
 */
class EditUserReq(
    @SerializedName("nick_name")
    val nickName: String?,
    @SerializedName("avatar_oid")
    val avatarOid: String?,
    @SerializedName("nasdaq_pi")
    val nasdaqPi: Int?
)
