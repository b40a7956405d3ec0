/*
 * Describes the JSON of a watchlist fetch for Gson: Data holds the portfolio, the portfolio holds
 * the item list, and each item has an extra block of quote, news, notice and off-exchange fields.
 * Every annotated property is nullable with a null default, so a missing key yields null rather
 * than an error. Quote values are kept as strings, so they must be parsed before any arithmetic.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Supplies Data as BaseResponse's type argument, so the portfolio sits inside that base envelope.
 */
class WatchlistInfoResponse : BaseResponse<WatchlistInfoResponse.Data>() {

    /**
     * A response without the portfolio key leaves this null, so readers must check it before
     * reaching the items.
     */
    class Data(
        @SerializedName("portfolio")
        val portfolio: WatchlistStockResp? = null
    )

    /**
     * Groups the item list with its version, tab and tab order. Here version and tab order arrive
     * as strings, while WatchlistUpdate sends them as Long values, so echoing them back needs
     * conversion.
     */
    class WatchlistStockResp(
        @SerializedName("data")
        val watchlistResp: List<WatchlistStockItemResp>? = null,
        @SerializedName("version")
        val version: String? = null,
        @SerializedName("tab")
        val tab: TabData? = null,
        @SerializedName("tab_order")
        val tabOrder: List<String>? = null
    )

    class NameData(
        @SerializedName("zh-hans")
        val cnName: String? = null,
        @SerializedName("zh-hant")
        val hkName: String? = null,
        @SerializedName("en")
        val enName: String? = null
    )

    class TabData(
        @SerializedName("t_id")
        val id: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("name")
        val name: NameData? = null
    )

    class WatchlistStockItemResp(
        @SerializedName("productType")
        val productType: String? = null,
        @SerializedName("extra")
        val extra: WatchlistExtra? = null
    )


    /**
     * Reuses the 1, 6, 7, ct and delay keys of WatchlistExtra, so off-exchange quotes decode into
     * the same property names as the main quote.
     */
    class WatchlistStockOffExchangeResp(
        @SerializedName("1")
        val currentPrice: String? = null,
        @SerializedName("6")
        val changeValue: String? = null,
        @SerializedName("7")
        val changeRate: String? = null,
        @SerializedName("ct")
        val colorType: String? = null,
        @SerializedName("delay")
        val delay: String? = null,
        @SerializedName("pan")
        val offStatus: String? = null,
        @SerializedName("text")
        val offDesc: String? = null
    )

    class WatchlistStockNewsResp(
        @SerializedName("news_id")
        val newsId: String? = null,
        @SerializedName("news_dt")
        val newsDt: String? = null
    )

    class WatchlistStockNoticeResp(
        @SerializedName("notice_id")
        val noticeId: String? = null,
        @SerializedName("notice_dt")
        val noticeDt: String? = null
    )

    /**
     * Maps numeric and named keys to quote properties. value_6 and value_7 are bound separately
     * from 6 and 7, so a reader chooses one form explicitly. Its tab is a list of strings, whereas
     * WatchlistItem sends tab ids as Long. specialFocus and isPosition carry no annotation and are
     * var, so they start false and callers can set them after parsing.
     */
    class WatchlistExtra(
        @SerializedName("top_box")
        val topBox: String? = null,
        @SerializedName("0")
        val stockCode: String? = null,
        @SerializedName("1")
        val currentPrice: String? = null,
        @SerializedName("2")
        val lastDayPrice: String? = null,
        @SerializedName("6")
        val changeValue: String? = null,
        @SerializedName("7")
        val changeRate: String? = null,
        @SerializedName("16")
        val stockState: String? = null,
        @SerializedName("100")
        val marketCode: String? = null,
        @SerializedName("101")
        val chineseName: String? = null,
        @SerializedName("102")
        val englishName: String? = null,
        @SerializedName("157")
        val isin: String? = null,
        @SerializedName("ct")
        val colorType: String? = null,
        @SerializedName("stock_type")
        val stockType: String? = null,
        @SerializedName("delay")
        val delay: String? = null,
        @SerializedName("is_set_msg")
        val isSetMsg: String? = null,
        @SerializedName("market_value")
        val marketValue: String? = null,
        @SerializedName("market_value_num")
        val marketValueNum: String? = null,
        @SerializedName("value_6")
        val changeValueNum: String? = null,
        @SerializedName("value_7")
        val changeRateNum: String? = null,

        @SerializedName("plate_before_later")
        val offExchangeResp: WatchlistStockOffExchangeResp? = null,
        @SerializedName("205")
        val hsgConnectFlag: String? = null,
        @SerializedName("319")
        val currency: String? = null,
        @SerializedName("news")
        val newsResp: WatchlistStockNewsResp? = null,
        @SerializedName("notice")
        val noticeResp: WatchlistStockNoticeResp? = null,
        @SerializedName("mk_err_ok")
        val mkErr: String? = null,
        @SerializedName("tab")
        val tab: List<String>? = null,
        var specialFocus: Boolean = false,
        var isPosition: Boolean = false
    )

}
