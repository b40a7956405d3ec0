/*
 * Nested object for the oid field of LiveVideo, holding seven required strings: three action
 * images, a best image, an environment image, a video and delta_oid. Each property maps to the
 * snake_case key in its annotation, so renaming a Kotlin property leaves the JSON unchanged.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.commonentity.JsonSerializable
import com.google.gson.annotations.SerializedName

class LiveVideoOidReq(
    @SerializedName("image_action1")
    val imageAction1: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("image_action2")
    val imageAction2: String,
    @SerializedName("image_best")
    val imageBest: String,
    @SerializedName("delta_oid")
    val deltaOid: String,
    @SerializedName("image_env")
    val imageEnv: String,
    @SerializedName("image_action3")
    val imageAction3: String
) : JsonSerializable
