/*
 * Response for the extended broker holding-ratio list: Data carries per-broker rows and a total
 * summary. Each row adds shares, market value and ratioStr to the ratio, id and name also found in
 * BrokerRatioItem.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerRatioMoreResponse : BaseResponse<BrokerRatioMoreResponse.Data>() {

    class Data(val list: List<BrokerRatioMoreItemData>, val total: BrokerRatioMoreTotalData)

    /**
     * ratio comes from key ratio and ratioString from ratioStr, so both forms are kept side by
     * side.
     */
    class BrokerRatioMoreItemData(val ratio: String,
                                  @SerializedName("shares") val shares: String,
                                  @SerializedName("mktCap") val marketValue: String,
                                  @SerializedName("brkID") val brokerId: String,
                                  @SerializedName("brkName") val brokerName: String,
                                  @SerializedName("ratioStr") val ratioString: String)

    /**
     * Same keys and shape as AnalysisInfoResponse.BrokerRatioTotalData, but declared as a separate
     * type.
     */
    class BrokerRatioMoreTotalData(val ratio: String,
                                   @SerializedName("brkNum") val brokerNumber: String,
                                   @SerializedName("updTime") val updateTime: String)
}
