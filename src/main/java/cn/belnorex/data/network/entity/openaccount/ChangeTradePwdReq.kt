/*
 * Request body for changing a trade password; aver2 defaults to 1 and is serialized under its own
 * property name.
 */
package cn.belnorex.data.network.entity.openaccount

import com.google.gson.annotations.SerializedName

class ChangeTradePwdReq(
    @SerializedName("oldpwd")
    val oldPwd: String,
    @SerializedName("newpwd")
    val newPwd: String,
    val aver2: Int = 1
)
