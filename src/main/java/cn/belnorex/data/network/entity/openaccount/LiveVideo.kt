/*
 * Request payload combining an integer action sequence, a result string, a voice string and a
 * nested LiveVideoOidReq sent under the oid key.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.commonentity.JsonSerializable
import com.google.gson.annotations.SerializedName

class LiveVideo(
    @SerializedName("actionSequence")
    val actionSequence: List<Int>,
    @SerializedName("result")
    val result: String,
    @SerializedName("voice")
    val voice: String,
    @SerializedName("oid")
    val oid: LiveVideoOidReq
) : JsonSerializable
