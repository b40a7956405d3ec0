/*
 * Gson model for push message content; param stays a raw JsonObject, so its fields are read by
 * whatever consumes this object.
 */
package cn.belnorex.data.network.entity.message

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Content(
    @SerializedName("businessType")
    val businessType: Int?,
    @SerializedName("user")
    val user: ContentUser?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("client")
    val client: ContentClient?,
    @SerializedName("param")
    val param: JsonObject?,
    @SerializedName("url")
    val url: String?
)
