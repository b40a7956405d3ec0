/*
 * Describes a batch quote reply in which Data is itself the list of MarketStockData, so the
 * payload JSON is read as an array of quote objects.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MarketInfoBatchResponse : BaseResponse<MarketInfoBatchResponse.Data>() {
    /**
     * serverTime and simpleServerTime come from separate keys, and both are kept as raw Strings.
     */
    class MarketStockData(
        @SerializedName("0")
        val stockMark: String?,
        @SerializedName("1")
        val lastPrice: String?,
        @SerializedName("6")
        val changeValue: String?,
        @SerializedName("7")
        val changeRatio: String?,
        @SerializedName("109")
        val secuType: String?,
        @SerializedName("800")
        val marketState: String?,
        @SerializedName("100")
        val marketType: String?,
        @SerializedName("server_time")
        val serverTime: String?,
        @SerializedName("10")
        val simpleServerTime: String?
    )

    /**
     * Data subclasses ArrayList, which gives Gson a concrete list type to fill from the array and
     * lets callers index it directly.
     */
    class Data : ArrayList<MarketStockData>(), MutableList<MarketStockData>
}
