/*
 * Wraps a payload whose Data lists model cards under the JSON key "models", and Gson parses each
 * entry as a FundModelCardItemResponse.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundModelCardDataResponse : BaseResponse<FundModelCardDataResponse.Data>() {

    class Data(
        @SerializedName("models")
        val models: List<FundModelCardItemResponse>?
    )
}
