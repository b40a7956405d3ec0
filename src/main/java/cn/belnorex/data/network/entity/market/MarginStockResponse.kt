/*
 * Gson shape whose payload is a plain list of margin stocks.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class MarginStockResponse : BaseResponse<List<MarginStockResponse.Data>>() {
    class Data(
        @SerializedName("assetId")
        var stockCode: String?,    //代码
        var lastPrice: String?,    //现价
        var changeRatio: String?,    //涨跌幅
        var marketId: String?,    //交易所
        @SerializedName("stockName")
        val stockName: String?,    //名称
        var stockType: String?,
        var colorType: Int?,    //色值
        @SerializedName("marginRatio")
        val mortgageRate: String?,    //可抵押比例
        var delay: String?    //是否延时
    )
}
