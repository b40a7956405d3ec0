/*
 * Broker holding detail response: Data couples a list of selectable brokers with a day-by-day
 * holding series and a table of holding rows. The table reuses BrokerTableData.Data, so both
 * responses share one row shape, and all numeric values are kept as strings.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerHoldDetailResponse : BaseResponse<BrokerHoldDetailResponse.Data>() {

    class BrokerItem(
        @SerializedName("brkID")
        val brokerId: String,
        @SerializedName("brkName")
        val brokerName: String
    )

    /**
     * brokerList entries carry only id and name, under the same brkID and brkName keys used across
     * the broker types.
     */
    class Data(
        @SerializedName("broker_list")
        val brokerList: List<BrokerItem>,
        @SerializedName("broker_detail_kline")
        val brokerKLine: BrokerKLine,
        @SerializedName("broker_detail_list")
        val brokerTableData: BrokerTableData.Data
    )

    class BrokerKLine(
        val list: List<BrokerKLineItem>,
        val num: String,
        @SerializedName("updTime")
        val updateTime: String
    )

    /**
     * One trading day in the series: shares held, net shares, close price, change ratio, index and
     * holding ratio.
     */
    class BrokerKLineItem(
        val netShares: String,
        @SerializedName("trdDay")
        val tradeDay: String,
        @SerializedName("shares")
        val shares: String,
        @SerializedName("cp")
        val closePrice: String,
        @SerializedName("upDown")
        val changeRatio: String,
        @SerializedName("idx")
        val index: String,
        @SerializedName("shareHoldRatio")
        val shareHoldRatio: String
    )
}
