/*
 * Response for broker net buying and selling: Data holds an update time and the netIn and netOut
 * lists, and is embedded in AnalysisInfoResponse.Data as brokerNetData.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerNetData : BaseResponse<BrokerNetData.Data>() {
    class Data(
        @SerializedName("updTime")
        val updateTime: String,
        @SerializedName("netIn")
        val netIn: List<BrokerHoldingChangeItemData>,
        @SerializedName("netOut")
        val netOut: List<BrokerHoldingChangeItemData>
    )
}
