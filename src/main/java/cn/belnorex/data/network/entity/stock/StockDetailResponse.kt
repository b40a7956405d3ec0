/*
 * Gson model for the stock detail response, whose payload is a single Data object. Data mixes
 * numeric-string keys with named keys. Some numeric keys match SimpleQuoteResponse for the same
 * quote value, such as "2" for previous close. The named keys hold nested blocks, bid and ask
 * levels, chart series, and CAS, VCM and POS auction state.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Adds no members of its own; it only fixes BaseResponse's payload type to the nested Data, so
 * anything beyond the payload comes from the superclass.
 */
class StockDetailResponse : BaseResponse<StockDetailResponse.Data>() {
    /**
     * Data is open so other types can extend it. title, marketCode, stockCode, dataGrid and
     * brokerBuy are var and can be overwritten after parsing, while every other field stays
     * read-only. Every scalar arrives as a nullable String: the 1/0 flags such as isMargin, isVCM
     * and isCAS, the two user counts, and currentGraphTabIndex. Callers therefore compare against
     * "1" or parse numbers themselves, and must handle null for any key the server leaves out.
     * graphTabData is declared as ArrayList rather than List, so Gson builds that concrete class.
     */
    open class Data(
        @SerializedName("2") val prevClosePrice: String?,
        @SerializedName("3") val openPrice: String?,
        @SerializedName("4") val highPrice: String?,
        @SerializedName("5") val lowPrice: String?,
        @SerializedName("8") val volume: String?,
        @SerializedName("9") val amount: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("date_day_jys") val dateDay: String?,
        @SerializedName("date_time_jys") val dateTime: String?,
        @SerializedName("39") val listDate: String?,///上市日
        @SerializedName("203") val isMargin: String?,//是否融资标的 1是 0否
        @SerializedName("205") val isTong: String?,
        @SerializedName("207") val isVCM: String?,//是否vcm标的 1是 0否
        @SerializedName("227") val mortgageRate: String?,//融资比例
        @SerializedName("208") val isCAS: String?,//是否CAS标的 1是 0否
        @SerializedName("subtitle") val subtitle: Subtitle?,
        @SerializedName("marketcode") var marketCode: String?,
        @SerializedName("plate_before_later") val plateBeforeLate: Plate?,
        @SerializedName("AH") val ah: AH?,
        @SerializedName("option") val option: Option?,
        @SerializedName("stockcode") var stockCode: String?,
        @SerializedName("price") val price: RankItemResponse?,
        @SerializedName("anpan") val greyMarket: GreyMarketResponse.Data?,
        @SerializedName("curr_quote") val currentQuote: String?,
        @SerializedName("futu_price") val fuTuGreyMarket: GreyMarketOption?,
        @SerializedName("hl_price") val huiLiGreyMarket: GreyMarketOption?,
        @SerializedName("trade_detail") val tradeDetail: List<TradeBean>?,
        @SerializedName("datagrid") var dataGrid: List<ItemBean>?,
        @SerializedName("tab") val tab: List<TabBean>?,
        @SerializedName("broker_buy") var brokerBuy: BrokerBuy?,
        @SerializedName("brand") val brand: Brand?,
        @SerializedName("ask") val ask: List<LevelBean>?,
        @SerializedName("bid") val bid: List<LevelBean>?,
        @SerializedName("bidper") val bidper: String?,
        @SerializedName("askper") val askper: String?,
        @SerializedName("current_graph_tab_index") val currentGraphTabIndex: String?,
        @SerializedName("graph_tab_data") val graphTabData: ArrayList<MinuteKResponse.Data>?,
        @SerializedName("curr_quote_time") val currentQuoteTime: String?,
        @SerializedName("user_lv2_count_hk") val clickCountHk: String?,
        @SerializedName("user_count_sh") val clickCountHs: String?,
        @SerializedName("delay") val delay: String?,
        @SerializedName("tip") val tip: String?,
        @SerializedName("cas_flag") val casFlag: String?,
        @SerializedName("93") val casOrVcmHighPrice: String?,
        @SerializedName("94") val casOrVcmLowPrice: String?,
        @SerializedName("148") val casIePrice: String?,
        @SerializedName("149") val casIeValume: String?,
        @SerializedName("150") val casDirection: String?,
        @SerializedName("151") val casBalance: String?,
        @SerializedName("equilibrium_price") val casEquilibriumPrice: String?,
        @SerializedName("vcm_flag") val vcmFlag: String?,
        @SerializedName("low_price") val vcmLowPrice: String?,
        @SerializedName("high_price") val vcmHighPrice: String?,
        @SerializedName("ref_price") val vcmRefPrice: String?,
        @SerializedName("begin_time") val vcmBeginTime: String?,
        @SerializedName("end_time") val vcmEndTime: String?,
        @SerializedName("152") val isPOS: String?,
        @SerializedName("pos_flag") val posFlag: String?,
        @SerializedName("pos") val posResp: PosResp?,
        @SerializedName("hasConstituents") val hasConstituents: String?,//   是否显示概念标的
        @SerializedName("constituents") val constituents: Constituents?,
        @SerializedName("option_flag") val optionFlag: String?,//   是否开通正股期权标的
        @SerializedName("is_trade") val isTrade: String?,//是否交易状态券商
        @SerializedName("p_status") val pStatus: String?,//分时过滤
        @SerializedName("exchange_status") val exchangeStatus: String?     //交易所市场状态
    )
}
