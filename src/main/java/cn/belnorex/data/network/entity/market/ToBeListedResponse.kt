/*
 * Gson model of new shares awaiting listing, where Data carries an optional list of DataItem and a
 * now_time string. Each item combines numeric-coded fields, such as issue price "200", listing
 * date "703", offer date "719" and subscription multiple "143", with an optional grey-market quote
 * under "anpan". Dates, prices and rates all stay strings, so parsing and formatting them is left
 * to the code that reads this model.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 待上市新股
 */
class ToBeListedResponse : BaseResponse<ToBeListedResponse.Data>() {

    /**
     * now_time sits beside the list rather than inside each item, so a single value applies to
     * every row in one response.
     */
    class Data(
        @SerializedName("data") val dataItems: List<ToBeListedResponse.DataItem>?,
        @SerializedName("now_time") val nowTime: String?,
    )

    /**
     * status is a plain String here, while StockCalendarPurchasingResponse decodes its status into
     * IpoStatusResponse. grayMarketTime is read from key "233".
     */
    class DataItem(

        /**
         * 股票代码
         */
        @SerializedName("0") val stockCode: String?,

        /**
         * 市场代码
         */
        @SerializedName("100") val marketCode: String?,

        /**
         * 简体简称
         */
        @SerializedName("101") val simplifiedName: String?,

        /**
         * 英文简称
         */
        @SerializedName("102") val englishName: String?,

        /**
         * 股票类型
         */
        @SerializedName("109") val stockType: String?,

        /**
         * 繁体简称
         */
        @SerializedName("134") val traditionalName: String?,

        /**
         * 一手中签率(%)
         */
        @SerializedName("142") val oneLotSuccessRate: String?,

        /**
         * 认购倍数
         */
        @SerializedName("143") val subscriptionRate: String?,

        /**
         * 发行价
         */
        @SerializedName("200") val ipoPrice: String?,

        @SerializedName("233") val grayMarketTime: String?,

        /**
         * 上市日期
         */
        @SerializedName("703") val listDate: String?,

        /**
         * 发售日期
         */
        @SerializedName("719") val releaseDate: String?,

        /**
         * 暗盘数据
         */
        @SerializedName("anpan") val grayMarket: GrayMarket?,

        /**
         * 公示时间
         */
        @SerializedName("announcement_time") val announcementTime: String?,

        /**
         * 状态
         */
        @SerializedName("status") val status: String?,
    )

    /**
     * Grey-market quote that reuses the keys "1" for price and "7" for change rate, as RankAHData2
     * does, and adds "6" for the change value. ct is an Int?, so a JSON value that is not an
     * integer makes Gson fail to parse the response.
     */
    class GrayMarket(
        /**
         * 价格
         */
        @SerializedName("1") val price: String?,

        /**
         * 涨跌值
         */
        @SerializedName("6") val changeValue: String?,

        /**
         * 涨跌幅(%)
         */
        @SerializedName("7") val changeRatio: String?,

        /**
         * 颜色状态
         */
        @SerializedName("ct") val colorType: Int?,
    )

}
