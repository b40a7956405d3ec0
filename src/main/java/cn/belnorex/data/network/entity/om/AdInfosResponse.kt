/*
 * Response wrapper whose Data reads the ad list from the JSON key "posCodes", not "adInfos".
 */
package cn.belnorex.data.network.entity.om

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AdInfosResponse : BaseResponse<AdInfosResponse.Data>() {

    class Data(
        @SerializedName("posCodes")
        val adInfos: List<AdInfoModel>?
    )
}
