/*
 * Describes the JSON body of a quote lookup that Gson fills by matching each @SerializedName key,
 * many of them numeric strings, onto the nested classes below. The outer class passes Data to
 * BaseResponse as its type argument. Data in turn holds a Plate, a Broker wrapping BrokerData with
 * bid and ask lists of OneLevel rows, and a list of MinuteKLineData. Every field is declared
 * nullable, so callers must null-check each value before use.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class TradeQuoteResponseV3 : BaseResponse<TradeQuoteResponseV3.Data>() {

    /**
     * Prices, changes and ratios are kept as strings in the server's own format. Only cas_flag,
     * vcm_flag, 205, ct and 201 are typed Int, so Gson reads those as JSON numbers.
     */
    class Data(
        @SerializedName("0") // 股票代码
        val stockCode: String?,
        @SerializedName("1") // 现价
        val stockPrice: String?,
        @SerializedName("2") // 昨收
        val lastPrice: String?,
        @SerializedName("6") // 涨跌
        val stockProfit: String?,
        @SerializedName("7") // 涨跌幅
        val profitRatio: String?,
        @SerializedName("16") // 状态
        val stockState: String?,
        @SerializedName("93")
        val CASHPrice: String?,
        @SerializedName("94")
        val CASLPrice: String?,
        @SerializedName("cas_flag")
        val cASFlag: Int?,
        @SerializedName("equilibrium_price")
        val equilibriumPrice: String?,
        @SerializedName("vcm_flag")
        val vCMFlag: Int?,
        @SerializedName("ref_price")
        val VCMRPrice: String?,
        @SerializedName("low_price")
        val VCMLPrice: String?,
        @SerializedName("high_price")
        val VCMHPrice: String?,
        @SerializedName("100") // 交易所市场
        val marketCode: String?,
        @SerializedName("101") // 股票名称
        val stockName: String?,
        @SerializedName("102") // 英文名
        val englishName: String?,
        @SerializedName("109")
        val stockType: String?,
        @SerializedName("is_trade")
        val isTrade: String?,
        @SerializedName("p_status")
        val usTradeStatus: String?,
        @SerializedName("plate_before_later")
        val plateBeforeLater: Plate?,
        @SerializedName("205")
        val underlyingFlag: Int?,
        @SerializedName("ct")
        val colorType: Int?, // 涨跌颜色
        @SerializedName("201")
        val spreadType: Int?,
        @SerializedName("broker_buy")
        val broker: Broker?,
        @SerializedName("anpan")
        val greyMarket: GreyMarketInfo?,
        @SerializedName("minute")
        val minute: List<MinuteKLineData>?, // 分时
    )

    /**
     * Plate reuses the keys 1, 6 and 7 from Data for its own last price, change and ratio, and
     * adds two status texts. Its ct is a String here, while Data's ct is an Int.
     */
    class Plate(
        @SerializedName("text") // 交易状态
        val tradeStatusText: String?,
        @SerializedName("no_trade_text") // 非交易状态提示
        val noTradeText: String?,
        @SerializedName("1")// 昨收
        val lastPrice: String?,
        @SerializedName("6") // 变动
        val changeValue: String?,
        @SerializedName("7")// 涨跌幅
        val changeRatio: String?,
        @SerializedName("ct")
        val colorType: String?,
    )

    /**
     * Broker pairs an Int code with the broker queue payload, and either one may be absent.
     */
    class Broker(
        @SerializedName("code")
        val code: Int? = -1,
        @SerializedName("data")
        val data: BrokerData?
    )

    /**
     * Keys 115 to 120 hold the buy and sell counts, the bidper and askper values, and the bid and
     * ask lists. Each list entry is a OneLevel row.
     */
    class BrokerData(
        @SerializedName("115")
        val buyCount: String?,
        @SerializedName("116")
        val sellCount: String?,
        @SerializedName("117")
        val bidper: String?,
        @SerializedName("118")
        val askper: String?,
        @SerializedName("119")
        val bids: List<OneLevel>?,
        @SerializedName("120")
        val asks: List<OneLevel>?,
    )

    // 盘口数据
    class OneLevel(
        @SerializedName("t")
        val title: String?, // 标题
        @SerializedName("p")
        val price: String?, // 价格
        @SerializedName("m")
        val num: String?, // 数目
        @SerializedName("n")
        val originalNum: String?, //原始数目
        @SerializedName("ct")
        val colorType: String?
    )
}
