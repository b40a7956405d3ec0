/*
 * Describes the JSON that the watchlist listing call returns, wrapped as BaseResponse<Data>. Data
 * holds the tabs, their order and a version string. Each TabInfo names its tab in three languages
 * and carries its stocks as WatchlistPortfolio rows. Each row may nest a plate_before_later quote,
 * a news reference and a notice reference. Gson fills every class by key, and all server fields
 * are nullable, so a missing key leaves null rather than failing the parse.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 获取自选列表接口结果
 */
class AllStockResponse : BaseResponse<AllStockResponse.Data>() {

    /**
     * tab, tab_order and version may each be absent, so callers must null-check before iterating.
     */
    class Data(
        @SerializedName("tab")
        val tabInfo: List<TabInfo>?,
        @SerializedName("tab_order")
        val tabOrder: List<String>?,
        @SerializedName("version")
        val version: String?,
    )

    class TabInfo(
        @SerializedName("id")
        val id: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("display")
        val display: String?,
        @SerializedName("name")
        val name: TabName?,
        @SerializedName("portfolio")
        val portfolio: List<WatchlistPortfolio>?,
    )

    /**
     * Holds one tab name per language under the locale tags zh-hans, zh-hant and en, and any of
     * them can be null.
     */
    class TabName(
        @SerializedName("zh-hans")
        val hans: String?,
        @SerializedName("zh-hant")
        val hant: String?,
        @SerializedName("en")
        val english: String?,
    )

    /**
     * One stock row. Most quote keys are numeric strings mapped to named properties, and several
     * values arrive twice, as one string and a separate numeric string (6 and value_6, 7 and
     * value_7, market_value and market_value_num). specialFocus and isPosition have no
     * SerializedName and are mutable, so Gson matches them by property name and callers can set
     * them after parsing; if the JSON lacks them, they stay false.
     */
    class WatchlistPortfolio(
        @SerializedName("top_box")
        val topBox: String?,
        @SerializedName("productid")
        val productId: String?,
        @SerializedName("0")
        val stockCode: String?,
        @SerializedName("1")
        val currentPrice: String?,
        @SerializedName("2")
        val lastDayPrice: String?,
        @SerializedName("6")
        val changeValue: String?,
        @SerializedName("7")
        val changeRate: String?,
        @SerializedName("16")
        val stockState: String?,
        @SerializedName("100")
        val marketCode: String?,
        @SerializedName("101")
        val chineseName: String?,
        @SerializedName("102")
        val englishName: String?,
        @SerializedName("157")
        val isin: String?,
        @SerializedName("ct")
        val colorType: String?,
        @SerializedName("stock_type")
        val stockType: String?,
        @SerializedName("delay")
        val delay: String?,
        @SerializedName("is_set_msg")
        val isSetMsg: String?,
        @SerializedName("market_value")
        val marketValue: String?,
        @SerializedName("market_value_num")
        val marketValueNum: String?,
        @SerializedName("value_6")
        val changeValueNum: String?,
        @SerializedName("value_7")
        val changeRateNum: String?,
        @SerializedName("plate_before_later")
        val offExchangeResp: WatchlistStockOffExchangeResp?,
        @SerializedName("205")
        val hsgConnectFlag: String?,
        @SerializedName("319")
        val currency: String?,
        @SerializedName("news")
        val newsResp: WatchlistStockNewsResp?,
        @SerializedName("notice")
        val noticeResp: WatchlistStockNoticeResp?,
        @SerializedName("mk_err_ok")
        val mkErr: String?,
        @SerializedName("tab")
        val tab: List<String>?,
        var specialFocus: Boolean,
        var isPosition: Boolean,
    )

    /**
     * Quote values under plate_before_later reuse the main row's keys 1, 6, 7, ct and delay, and
     * add pan and text.
     */
    class WatchlistStockOffExchangeResp(
        @SerializedName("1")
        val currentPrice: String?,
        @SerializedName("6")
        val changeValue: String?,
        @SerializedName("7")
        val changeRate: String?,
        @SerializedName("ct")
        val colorType: String?,
        @SerializedName("delay")
        val delay: String?,
        @SerializedName("pan")
        val offStatus: String?,
        @SerializedName("text")
        val offDesc: String?,
    )

    class WatchlistStockNewsResp(
        @SerializedName("news_id")
        val newsId: String?,
        @SerializedName("news_dt")
        val newsDt: String?,
    )

    class WatchlistStockNoticeResp(
        @SerializedName("notice_id")
        val noticeId: String?,
        @SerializedName("notice_dt")
        val noticeDt: String?,
    )
}
