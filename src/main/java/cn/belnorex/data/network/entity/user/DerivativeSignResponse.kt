/*
 * Maps a reply whose payload carries a single nullable status string, left null when the key is
 * absent.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class DerivativeSignResponse : BaseResponse<DerivativeSignResponse.Data>() {
    class Data(
        @SerializedName("status")
        val status: String?
    )
}
