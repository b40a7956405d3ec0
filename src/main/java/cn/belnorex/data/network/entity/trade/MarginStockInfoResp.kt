/*
 * Describes the parsed reply to a margin stock lookup. Data holds funcID, uin and a single
 * MarginStockInfo under the data key. That object carries the prices, volume, profit figures and
 * margin values for one stock, all as nullable strings, so formatting and arithmetic are left to
 * callers.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
class MarginStockInfoResp : BaseResponse<MarginStockInfoResp.Data>() {
    /**
     * These fields have no SerializedName and rely on their Kotlin names matching the JSON keys. A
     * missing data key leaves data null, so callers must handle a reply with no stock info.
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: MarginStockInfo?
    )

    /**
     * orgAvBuyPrice sits beside avBuyPrice as a second buy price string. Neither value is computed
     * or checked here.
     */
    class MarginStockInfo(
        @SerializedName("avBuyPrice")
        val avBuyPrice: String?,
        @SerializedName("curProfit")
        val curProfit: String?,
        @SerializedName("curProfitRatio")
        val curProfitRatio: String?,
        @SerializedName("curVol")
        val curVol: String?,
        @SerializedName("lastPrice")
        val lastPrice: String?,
        @SerializedName("marginBalance")
        val marginBalance: String?,
        @SerializedName("marginRatio")
        val marginRatio: String?,
        @SerializedName("marketCode")
        val marketCode: String?,
        @SerializedName("marketValue")
        val marketValue: String?,
        @SerializedName("stockCode")
        val stockCode: String?,
        @SerializedName("stockName")
        val stockName: String?,
        @SerializedName("orgAvBuyPrice")
        val orgAvBuyPrice: String?,
        @SerializedName("todayProfitAndLoss")
        val todayProfitAndLoss: String?,
        @SerializedName("todayProfitAndLossFlag")
        val todayProfitAndLossFlag: String?
    )
}
