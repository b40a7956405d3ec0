/*
 * Maps a reply whose payload holds one nullable string, did, which is null when the key is absent.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class DeviceTokenResponse : BaseResponse<DeviceTokenResponse.Data>() {
    class Data(
        @SerializedName("did")
        val did: String?
    )
}
