/*
 * Declares Gson models for the current day's order list. Data wraps funcID, uin and an OrderInfo,
 * which carries a next-page flag, a position string and a list of OrderData entries. In OrderInfo,
 * the JSON keys positionStr and orderList land in properties named position and orderDateList, so
 * code reading a page must use those names. In OrderData, bidAsk stays a String, and the security
 * name comes in three variants: stockName, stockNameEn and stockNameTc. Every field is a nullable
 * String or list, so a missing key simply yields null.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 当日委托 Rsp
 */
class TradeTodayOrderHistoryRsp : BaseResponse<TradeOrderHistoryResp.Data>() {

    /**
     * Property names double as JSON keys, so funcID, uin and data must match the reply exactly.
     * Here uin is a String, so both numeric and text values parse.
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: OrderInfo?
    )

    /** 订单数据元素 */
    class OrderData(
        /** 买卖方向 1，买入；2，卖出 */
        @SerializedName("bidAsk") val bidAsk: String?,
        /** 当地货币成交金额 */
        @SerializedName("businessBalance") val businessBalance: String?,
        /** 成交日期 YYYY-MM-DD */
        @SerializedName("businessDate") val businessDate: String?,
        /** 成交价 */
        @SerializedName("businessPrice") val businessPrice: String?,
        /** 成交时间 */
        @SerializedName("businessTime") val businessTime: String?,
        /** 成交数量 */
        @SerializedName("businessVol") val businessVol: String?,
        /** 交易所代码 */
        @SerializedName("exchangeType") val exchangeType: String?,
        /** 交易日期 */
        @SerializedName("initDate") val initDate: String?,
        /** 市场代码 */
        @SerializedName("marketCode") val marketCode: String?,
        /** 货币类型 */
        @SerializedName("moneyType") val moneyType: String?,
        /** 订单发送时间 Windows返回时间格式从1970.1.1至今的微妙数 其他返回YYYY-MM-DD */
        @SerializedName("orderDate") val orderDate: String?,
        /** 委托号 */
        @SerializedName("orderID") val orderID: String?,
        /** 委托价 */
        @SerializedName("orderPrice") val orderPrice: String?,
        /** 委托属性 */
        @SerializedName("orderProp") val orderProp: String?,
        /** 委托状态 */
        @SerializedName("orderStatus") val orderStatus: String?,
        /** 委托时间 */
        @SerializedName("orderTime") val orderTime: String?,
        /** 委托数量 */
        @SerializedName("orderVol") val orderVol: String?,
        /** 定位串 */
        @SerializedName("positionStr") val positionStr: String?,
        /** 证券代码 */
        @SerializedName("stockCode") val stockCode: String?,
        /** 证券名称 */
        @SerializedName("stockName") val stockName: String?,
        /** 股票英文名 */
        @SerializedName("stockNameEn") val stockNameEn: String?,
        /** 股票繁体名 */
        @SerializedName("stockNameTc") val stockNameTc: String?,
        /** 证券类别 */
        @SerializedName("stockType") val stockType: String?,
        /** 交易时段 */
        @SerializedName("sessionType") val sessionType: String?,
        /** 委托日期 */
        @SerializedName("entrustDate") val entrustDate: String?,
    )

    /** 订单数据 */
    class OrderInfo(
        /** 是否有下页 */
        @SerializedName("hasNextOrder") val hasNextOrder: String?,
        /** 查询定位串 */
        @SerializedName("positionStr") val position: String?,
        /** 委托列表 */
        @SerializedName("orderList") val orderDateList: List<OrderData>?
    )
}
