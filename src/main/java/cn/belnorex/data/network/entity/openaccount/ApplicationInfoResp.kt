/*
 * Response whose data payload holds an optional app id read from the appid key, left null when the
 * key is absent.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class ApplicationInfoResp : BaseResponse<ApplicationInfoResp.Data>() {
    class Data(
        @SerializedName("appid")
        val appId: String?
    )
}
