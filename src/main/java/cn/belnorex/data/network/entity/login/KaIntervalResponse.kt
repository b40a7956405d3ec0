/*
 * Response whose data holds the "kainterval" list of strings, which is null when the key is
 * absent.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class KaIntervalResponse : BaseResponse<KaIntervalResponse.Data>() {
    class Data(
        @SerializedName("kainterval") val kaInterval: List<String>?)
}
