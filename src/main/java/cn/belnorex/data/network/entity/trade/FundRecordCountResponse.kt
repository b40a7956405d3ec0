/*
 * Wraps a count payload in the shared base response type. The payload has a total plus separate
 * buy and sell counts, each nullable.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundRecordCountResponse : BaseResponse<FundRecordCountResponse.Data>() {

    class Data(
        @SerializedName("count") val count: Int?,
        @SerializedName("buy") val buy: Int?,
        @SerializedName("sell") val sell: Int?
    )
}
