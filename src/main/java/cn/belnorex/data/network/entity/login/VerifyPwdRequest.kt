/*
 * Request body for password verification, with both fields private; the companion holds values for
 * type, such as VERIFY_LOGIN_PWD = 1 and VERIFY_TRADE_PWD = 2.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

/**
 * 描述 : 校验密码接口
 */
class VerifyPwdRequest(
        @SerializedName("type")
        private val type: Long,
        @SerializedName("oldPwd")
        private val oldPwd: String) {
    companion object {
        const val VERIFY_LOGIN_PWD = 1L
        const val VERIFY_TRADE_PWD = 2L
        const val AVER_VERSION = 1L
    }
}
