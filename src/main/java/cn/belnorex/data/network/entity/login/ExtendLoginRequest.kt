/*
 * Request to extend a login, sending uin, session and rndkey together.
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class ExtendLoginRequest(
    @SerializedName("uin") val uin: String,
    @SerializedName("session") val session: String,
    @SerializedName("rndkey") val rndKey: String
) {
}
