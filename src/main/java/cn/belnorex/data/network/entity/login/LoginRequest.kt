/*
 * Login request whose account, password and salt stay on the object. getKeyValuesForServer builds
 * the map for the server from uin, flags, the login id and a caller-supplied auth string, and
 * leaves account, password and salt out of that map.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class LoginRequest(
    val account: String,
    val password: String,
    val uin: String,
    val salt: String,
    val loginType: String,
    private val loginId: Long?,
    private val concealLogin: Boolean,
    private val verification: Verification? = null
) {
    /**
     * Always sets autoLogin to true and aver to 1. It sends a null loginId as 0L and concealLogin
     * as "1" or "0", and adds verification only when one was given.
     */
    fun getKeyValuesForServer(auth: String): Map<String, Any> {
        return HashMap<String, Any>().also {
            it["uin"] = uin
            it["autoLogin"] = true
            it["aver"] = 1
            it["loginid"] = loginId ?: 0L
            it["concealLogin"] = if (concealLogin) "1" else "0"
            it["loginType"] = loginType
            it["auth"] = auth
            if (verification != null) {
                it["verification"] = verification
            }
        }
    }

    /**
     * Serialized with the keys verificationKey and verificationCode, plus a private type that is
     * always 4.
     */
    class Verification(
        @SerializedName("verificationKey") private val verAccount: String,
        @SerializedName("verificationCode") private val verCode: String
    ) {
        private val type: Int = 4
    }
}
