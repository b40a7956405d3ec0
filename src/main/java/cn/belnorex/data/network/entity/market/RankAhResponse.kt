/*
 * Models an A/H ranking response whose payload is a list of entries. Each entry pairs a stock's hk
 * and hs quotes (RankAHData) with its code, rate, names and delay value.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class RankAhResponse : BaseResponse<List<RankAhResponse.Data>>() {

    /**
     * stockType has no SerializedName, so its key is the property name "stockType". Either quote
     * side may be null.
     */
    class Data(
            @SerializedName("0")
            val stockCode: String?,

            @SerializedName("23")
            val rate: String?,

            @SerializedName("101")
            val stockName: String?,

            @SerializedName("102")
            val englishName: String?,

            @SerializedName("hk")
            val hkData: RankItemDetailData.RankAHData?,


            @SerializedName("hs")
            val hsData: RankItemDetailData.RankAHData?,

            @SerializedName("delay")
            val delay: String?,

            val stockType: String?
    )
}
