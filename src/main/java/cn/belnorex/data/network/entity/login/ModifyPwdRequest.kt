/*
 * Password change request that sends token, password, a numeric type and aver under their own
 * field names.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class ModifyPwdRequest(
    @SerializedName("token") private val token: String,
    @SerializedName("password") private val password: String,
    @SerializedName("type") private val type: Long,
    @SerializedName("aver") private val aver: Long
) {
}
