/*
 * The payload keeps error_times as a nullable string under the same JSON key, so callers parse it
 * if they need a number.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class BindBiometricsResp :
    BaseResponse<BindBiometricsResp.Data>() {
    class Data(
        // 验证错误次数
        @SerializedName("error_times")
        val error_times: String?
    )
}
