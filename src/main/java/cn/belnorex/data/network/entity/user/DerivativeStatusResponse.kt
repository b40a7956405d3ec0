/*
 * Maps a reply whose payload holds two nullable values, derivative and its open time, both typed
 * as String, so Gson accepts either JSON strings or numbers for them.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class DerivativeStatusResponse : BaseResponse<DerivativeStatusResponse.Data>() {
    class Data(
        @SerializedName("derivative")
        val derivative: String?,
        @SerializedName("derivativeopentime")
        val derivativeOpenTime: String?
    )
}
