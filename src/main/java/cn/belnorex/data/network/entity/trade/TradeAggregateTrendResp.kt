/*
 * Gson model for a trend series: the reply wraps a Data object holding count, start and a list of
 * Page points, each a currency, date and value string.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * count and start are nullable strings, so any paging arithmetic needs parsing by the caller, and
 * pages may be null rather than empty.
 */
class TradeAggregateTrendResp : BaseResponse<TradeAggregateTrendResp.Data>() {

    /**
     * 返回数据
     */
    class Data(
        /**
         * 返回结果总数
         */
        @SerializedName("count")
        val count : String?,
        /**
         * 返回结果列表
         */
        @SerializedName("pages")
        val pages : List<Page>?,
        @SerializedName("start")
        val start : String?)

    /**
     * 返回结果列表
     */
    class Page(
        /**
         * 币种
         */
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("date")
        val date : String?,
        /**
         * 市值
         */

        @SerializedName("value")
        val value : String?
    )
}
