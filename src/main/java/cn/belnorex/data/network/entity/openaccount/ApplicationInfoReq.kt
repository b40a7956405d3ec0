/*
 * Request body whose one field, liveVideo, is written to JSON under the key live_video.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.commonentity.JsonSerializable
import com.google.gson.annotations.SerializedName

class ApplicationInfoReq(
    @SerializedName("live_video")
    val liveVideo: String
) : JsonSerializable
