/*
 * Push content user block; the JSON key client fills clientId.
 */
package cn.belnorex.data.network.entity.message

import com.google.gson.annotations.SerializedName

class ContentUser(
    @SerializedName("type")
    val type: String?,
    @SerializedName("client")
    val clientId: Int?
)
