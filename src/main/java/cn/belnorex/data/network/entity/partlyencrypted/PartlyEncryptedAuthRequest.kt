/*
 * Request envelope pairing a data string with auth metadata: type, expiration and funcID as
 * integers, plus optional auth, verify and auth-ver strings. The auth-ver key contains a hyphen,
 * so it can only be mapped through the annotation on auth_ver.
 */
package cn.belnorex.data.network.entity.partlyencrypted

import com.google.gson.annotations.SerializedName

class PartlyEncryptedAuthRequest(
    @SerializedName("data")
    val data: String,
    @SerializedName("auth")
    val auth: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("expiration")
    val expiration: Int,
    @SerializedName("funcID")
    val funcId: Int,
    @SerializedName("verify")
    val verify: String?,
    @SerializedName("auth-ver")
    val auth_ver: String?
)
