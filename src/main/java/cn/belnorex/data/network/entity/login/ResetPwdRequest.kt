/*
 * Password reset request sending aver, token and password. AVER_VERSION holds 1 for callers to
 * pass as aver.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class ResetPwdRequest(
    @SerializedName("aver") private val aver: Long,
    @SerializedName("token") private val token: String,
    @SerializedName("password") private val password: String
) {
    companion object {
        const val AVER_VERSION = 1L
    }
}
