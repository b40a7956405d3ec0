package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Response参数
 *
 * 名称	        类型	        说明
 * data	        Array	
 * |_uin	    string	    用户 id
 * |_funcID	    string	    方法id
 * |_data	    object
 * |__orderDateList object[] Array	    交易日期
 * |__orderDate	string	    日期
 * |__data	    object[] Array	    订单列表
 * |__moneyType	string	    货币类型
 * |__entrustDate	string	    委托日期
 * |__businessVol	string	    成交数量
 * |__orderProp	string	    委托类别
 * |__bidAsk	    string	    买卖方向（B:买  S:卖）
 * |__orderPrice	string	    委托价格
 * |__exchangeType	    string	    交易所类型。1:上交所，2:深交所，69:港交所
 * |__stockCode	    string	股票代码
 * |__businessBalance string	    成交金额
 * |__initDate	string	当前日期
 * |__positionStr	string	明细开始排序
 * |__businessPrice	string	    成交价格
 * |__orderDate	string	    委托日期东八区
 * |__orderID	    string	    委托流水号
 * |__orderTime	    string	    委托时间,HH:mm:ss
 * |__orderStatus	    string	    委托状态 B:已报 0:未报 1:待报 2:正报 3:已报待撤 4:部成待撤 5:部撤 6:已撤 7:部成 8:已成 9:废单
 * |__businessTime	string	    成交时间
 * |__orderVol	    string	    委托数量
 * |__stockName	    string	    股票名称
 * |__businessDate	string	    成交日期东八区
 * |__marketCode	string	    市场代码
 */
class TradeOrderHistoryResp : BaseResponse<TradeOrderHistoryResp.Data>() {

    /**
     * Every level of this response is nullable, so callers must handle a missing data block as
     * well as missing or empty lists.
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: OrderInfo?
    )

    /**
     * Paging state: position carries the positionStr to send in the next request. hasNextOrder is
     * a string, not a boolean, so test its text.
     */
    class OrderInfo(
        @SerializedName("hasNextOrder")
        val hasNextOrder: String ?,    // 是否还有下一个订单
        @SerializedName("positionStr")
        val position: String ?,   // 下一个查询的开始排序
        @SerializedName("orderDateList")
        val orderDateList: List<OrderDate> ?    // 列表
    )

    /**
     * Orders come grouped by date. The JSON key data maps to orderList, so the annotation must
     * stay if the property is renamed.
     */
    class OrderDate(
        @SerializedName("orderDate")
        val orderDate: String ?,
        @SerializedName("data")
        val orderList: List<OrderData> ?
    )

    /**
     * Numbers and codes stay strings as sent. orderStatus uses the codes listed above, for example
     * 8 filled and 9 invalid. bidAsk is B or S. exchangeType 69 is the Hong Kong exchange.
     */
    class OrderData(
        @SerializedName("bidAsk")
        val bidAsk: String ?,
        @SerializedName("businessBalance")
        val businessBalance: String ?,
        @SerializedName("businessDate")
        val businessDate: String ?,
        @SerializedName("businessPrice")
        val businessPrice: String ?,
        @SerializedName("businessTime")
        val businessTime: String ?,
        @SerializedName("businessVol")
        val businessVol: String ?,
        @SerializedName("exchangeType")
        val exchangeType: String ?,
        @SerializedName("initDate")
        val initDate: String ?,
        @SerializedName("marketCode")
        val marketCode: String ?,
        @SerializedName("moneyType")
        val moneyType: String ?,
        @SerializedName("orderDate")
        val orderDate: String ?,
        @SerializedName("orderID")
        val orderID: String ?,
        @SerializedName("orderPrice")
        val orderPrice: String ?,
        @SerializedName("orderProp")
        val orderProp: String ?,
        @SerializedName("orderStatus")
        val orderStatus: String ?,
        @SerializedName("orderTime")
        val orderTime: String ?,
        @SerializedName("orderVol")
        val orderVol: String ?,
        @SerializedName("positionStr")
        val positionStr: String ?,
        @SerializedName("stockCode")
        val stockCode: String ?,
        @SerializedName("stockName")
        val stockName: String ?,
        @SerializedName("stockNameEn")
        val stockNameEn: String ?,
        @SerializedName("stockNameTc")
        val stockNameTc: String ?,
        @SerializedName("stockType")
        val stockType: String ?,
        @SerializedName("sessionType")
        val sessionType: String ?,
        @SerializedName("entrustDate")
        val entrustDate: String ?
    )
}
