/*
 * A response whose payload holds a single count field, kept as a nullable string rather than a
 * number.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class AddTrustDeviceResponse : BaseResponse<AddTrustDeviceResponse.Data>() {

    class Data(
        @SerializedName("count")
        val count: String?
    )

}
