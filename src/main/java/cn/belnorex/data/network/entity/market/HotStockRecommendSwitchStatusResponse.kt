/*
 * A response whose data holds status as a nullable Int, so an absent value arrives as null.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class HotStockRecommendSwitchStatusResponse : BaseResponse<HotStockRecommendSwitchStatusResponse.Data>() {
    class Data(
        @SerializedName("status") val status: Int?,
    )
}
