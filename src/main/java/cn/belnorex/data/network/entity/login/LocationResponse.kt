/*
 * Response whose data holds a country code and a country name, each null when the server omits it.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class LocationResponse : BaseResponse<LocationResponse.Data>() {
    class Data(
        @SerializedName("country_code") val countryCode:String?,
        @SerializedName("country") val country: String?) {
    }
}
