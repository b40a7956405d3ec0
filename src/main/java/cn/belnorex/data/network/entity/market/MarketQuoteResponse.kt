/*
 * Models a market quote payload for Gson, with BaseResponse holding Data as its payload. Data
 * links an index block, rank sections, minute series, an IPO list, section titles and a
 * price-limit block, and the index and price-limit blocks nest row classes declared in this file.
 * Values arrive as nullable Strings keyed either by name or by numeric code, and an absent key
 * leaves null.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class MarketQuoteResponse : BaseResponse<MarketQuoteResponse.Data>() {

    /**
     * index 指数信息
     * rank 排行信息 -> 最近热门 或者是 交易额统计
     * minute 港股大盘 数据
     * ipolist 新股信息
     * stock_dividend_title 股利
     * new_canlendar_title 新股日历
     * margin_title 融资融券标题
     * price_limit 涨跌停单
     */
    class Data(
        @SerializedName("index") val index: IndexData?,
        @SerializedName("rank") val rank: MutableList<RankItemData>?,
        @SerializedName("minute") val minute: MutableList<MinuteKLineData>?,
        @SerializedName("ipolist") val ipoList: MutableList<String>?,
        @SerializedName("stock_dividend_title") val stockDividendTitle: String?,
        @SerializedName("new_canlendar_title") val newCalendarTitle: String?,
        @SerializedName("margin_title") val marginTitle: String?,
        @SerializedName("price_limit") val priceLimit: PriceLimitData?
    )


    /**
     * One rank section, with the sort and filter settings beside its rows, all as strings. The
     * JSON "data" key is read into dataPopular, so the property name does not match the wire key.
     */
    class RankItemData(
        @SerializedName("title") val title: String?,
        @SerializedName("sector") val sector: String?,
        @SerializedName("show_type") val showType: String?,
        @SerializedName("sort_field") val sortField: String?,
        @SerializedName("stock_type") val stockType: String?,
        @SerializedName("list_type") val listType: String?,
        @SerializedName("reverse") val reverse: String?,
        @SerializedName("delay_hk") val delayHk: String?,
        @SerializedName("delay_hs") val delayHs: String?,
        @SerializedName("data") val dataPopular: MutableList<RankItemDetailData>?
    )

    /**
     *   指数详情
     *   focus_index 焦点指数代码
     *   index list
     */
    class IndexData(
        @SerializedName("focus_index") val focusIndex: String?,
        @SerializedName("data") val dataBean: MutableList<IndexItemData>?
    )

    /**
     *  ct 大于0 下跌 小于0 上涨 等于0 不变
     */
    class IndexItemData(
        @SerializedName("100") val exchangeId: String?,
        @SerializedName("0") val sctyId: String?,
        @SerializedName("7") val changeRatio: String?,
        @SerializedName("6") val changeValue: String?,
        @SerializedName("1") val lastPrice: String?,
        @SerializedName("101") val secuAbbr: String?,
        @SerializedName("102") val englishName: String?,
        @SerializedName("ct") val colorType: String?,
        @SerializedName("stock_type") val stockType: String?
    )

    /**
     * Holds a titled list of price-limit rows. Its nested Data has the same simple name as the
     * outer response Data, so code outside must qualify it as PriceLimitData.Data.
     */
    class PriceLimitData(
        @SerializedName("title") val title: String?,
        @SerializedName("data") val data: MutableList<Data>?
    ) {
        // Key "221" gives the remaining amount and "221_str" a text form of it; both stay Strings.
        class Data(
            @SerializedName("220") val initialAmount: String?,
            @SerializedName("221") val leftAmount: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("221_str") val leftAmountText: String?
        )
    }

}
