/*
 * Response for the broker holding table: Data holds rows, num and update time, and is reused as
 * the table part of BrokerHoldDetailResponse.Data.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerTableData : BaseResponse<BrokerTableData.Data>() {

    class Data(
        val list: List<BrokerTableItem>,
        val num: String,
        @SerializedName("updTime")
        val updateTime: String
    )

    /**
     * Shares keys with BrokerKLineItem but drops close price and change ratio and adds the ct
     * color type.
     */
    class BrokerTableItem(
        val netShares: String,
        @SerializedName("trdDay")
        val tradeDay: String,
        @SerializedName("shares")
        val shares: String,
        @SerializedName("idx")
        val index: String,
        @SerializedName("shareHoldRatio")
        val shareHoldRatio: String,
        @SerializedName("ct")
        val colorType: String
    )
}
