/*
 * Request body carrying a new trade password and an optional scene number.
 */
package cn.belnorex.data.network.entity.openaccount

import com.google.gson.annotations.SerializedName

class SetTradePwdReq(
    @SerializedName("newpwd")
    val newPwd: String,
    @SerializedName("scene")
    val scene: Int?
)
