/*
 * Response whose payload carries remaindertimes as a nullable string, keeping the key's lowercase
 * spelling as the property name.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class VerifyLivingDetectionResponse : BaseResponse<VerifyLivingDetectionResponse.Data>() {
    class Data(
        @SerializedName("remaindertimes")
        val remaindertimes: String?
    )
}
