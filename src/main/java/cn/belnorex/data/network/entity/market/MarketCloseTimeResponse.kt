/*
 * Describes per-market trading state: Data holds the array under "data", with one Details for each
 * market, identified by key.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class MarketCloseTimeResponse : BaseResponse<MarketCloseTimeResponse.Data>() {
    class Data(
        @SerializedName("data") val subData: List<Details>?
    )

    /**
     * Every value here is a nullable String, including the state codes, and the two trade-time
     * strings come from separate keys.
     */
    class Details(
        @SerializedName("key") val key: String?,   //市场码
        @SerializedName("800") val marketState: String?,  //当前市场状态
        @SerializedName("801") val marketStateStr: String?,   //当前市场状态字符串
        @SerializedName("805") val marketStateType: String?,  //当前市场状态类型
        @SerializedName("810") val tradeTime: String?,       //交易时间串
        @SerializedName("811") val bjTradeTime: String?       //交易时间串(北京)
    )
}
