/*
 * Top-level push message: an Int type plus parsed content.
 */
package cn.belnorex.data.network.entity.message

import com.google.gson.annotations.SerializedName

class PushRawMessage(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("content")
    val content: Content?
)
