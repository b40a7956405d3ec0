/*
 * Describes the Gson-mapped reply of the current-day trade query as three nested layers. The
 * BaseResponse payload Data holds funcID, uin and one TradeOrderPage, which in turn holds paging
 * fields and a list of TradeOrderPageListItem records. Every field is nullable, so absent JSON
 * keys leave nulls that callers must handle. Apart from bidAsk, all counts, prices, dates and
 * statuses arrive as strings and are left unparsed here.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 当日成交查询 Rsp
 */
class TradeOrderPageResp : BaseResponse<TradeOrderPageResp.Data>() {

    class Data(
        val funcID: String?,
        val uin: String?,
        val data: TradeOrderPage?
    )

    /**
     * hasNextOrder and totalNum are strings, not a Boolean and an Int, so a caller checking for
     * another page or reading the count must compare or parse the text itself. The page-level
     * positionStr sits beside a per-record positionStr of the same name.
     */
    class TradeOrderPage(
        /** 是否有下一页成交记录 */
        @SerializedName("hasNextOrder") val hasNextOrder: String?,
        /** 定位串 */
        @SerializedName("positionStr") val positionStr: String?,
        /** 回报个数 */
        @SerializedName("totalNum") val totalNum: String?,
        /** 回报列表 */
        @SerializedName("tradeOrderList")
        val tradeOrderList: List<TradeOrderPageListItem>?
    )

    /**
     * bidAsk is the only numeric field here, decoded as Int? with 1 for buy and 2 for sell. The
     * Kotlin property orderId reads the JSON key orderID. businessDate and orderDate may hold
     * either a microsecond count or a YYYY-MM-DD string, so any parser must handle both forms.
     */
    class TradeOrderPageListItem(
        /** 买卖标志 1：买入，2：卖出 */
        @SerializedName("bidAsk") val bidAsk: Int?,
        /** 当地货币成交金额 */
        @SerializedName("businessBalance") val businessBalance: String?,
        /** 成交日期 Windows返回时间格式从1970.1.1至今的微妙数 其他返回YYYY-MM-DD */
        @SerializedName("businessDate") val businessDate: String?,
        /** 成交价格 */
        @SerializedName("businessPrice") val businessPrice: String?,
        /** 成交时间 */
        @SerializedName("businessTime") val businessTime: String?,
        /** 成交数量 */
        @SerializedName("businessVol") val businessVol: String?,
        /** 委托日期 日期格式 YYYY-MM-DD */
        @SerializedName("entrustDate") val entrustDate: String?,
        /** 交易所代码 */
        @SerializedName("exchangeType") val exchangeType: String?,
        /** 当日记录标志 */
        @SerializedName("isToday") val isToday: String?,
        /** 交易日期 */
        @SerializedName("initDate") val initDate: String?,
        /** 市场代码 */
        @SerializedName("marketCode") val marketCode: String?,
        /** 货币代码 */
        @SerializedName("moneyType") val moneyType: String?,
        /** 订单发送时间 Windows返回时间格式从1970.1.1至今的微妙数 其他返回YYYY-MM-DD */
        @SerializedName("orderDate") val orderDate: String?,
        /** 委托单号 */
        @SerializedName("orderID") val orderId: String?,
        /** 委托价格 */
        @SerializedName("orderPrice") val orderPrice: String?,
        /** 委托属性 1:港股限价 */
        @SerializedName("orderProp") val orderProp: String?,
        /** 委托单状态 0:待成交（下单成功），1:部分成交，2:全部成交，3:部分撤单，4:已撤单，5:尚未发送，6:废单。 */
        @SerializedName("orderStatus") val orderStatus: String?,
        /** 委托时间 */
        @SerializedName("orderTime") val orderTime: String?,
        /** 委托数量 */
        @SerializedName("orderVol") val orderVol: String?,
        /** 定位串 */
        @SerializedName("positionStr") val positionStr: String?,
        /** 股票代码 */
        @SerializedName("stockCode") val stockCode: String?,
        /** 股票简称 */
        @SerializedName("stockName") val stockName: String?,
        /** 证券类别 */
        @SerializedName("stockType") val stockType: String?
    )
}
