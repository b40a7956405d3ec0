/*
 * Builds an auth header by appending ||key=value segments to the token, with an optional 2FA
 * payload serialized by serializeVerifyInfo.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import crypto.Serialization

/**
 * 认证字符串拼接工具。
 */
object AuthHeaderBuilder {
    /**
     * A null input gives null, so the result can go straight into verifyEncryptString and the
     * verify segment is left out.
     */
    fun serializeVerifyInfo(verify2FAInfo: Verify2FAInfo?): String? =
        verify2FAInfo?.let {
            Serialization.getInstance().encryptToString(it)
        }

    fun buildAuthHeader(
        auth: String,
        type: Int,
        authVer: String? = null,
        verifyEncryptString: String? = null,
    ): String {
        // Example: auth "abc", type 1, authVer "2" and no verify gives abc||type=1||auth-ver=2.
        val authHeader =
            StringBuilder().apply {
                append(auth)
                append("||type=").append(type)
                authVer?.let { append("||auth-ver=").append(it) }
                verifyEncryptString?.let { append("||verify=").append(it) }
            }.toString()
        return authHeader
    }
}
