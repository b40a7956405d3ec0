package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

/**
 * Response参数
 *
名称	类型	说明
data	Array
|_uin	string	用户 id
|_funcID	string	方法id
|_data	object
|__data	object[] Array 列表
|__orderProp	string 委托类别
|__sessionType	string 交易场次
|__marketCode	string 市场代码
|__businessStatus	number 成交状态 1为交易成功 0为失败
|__moneyType	string 货币类型
|__stockName	string 股票名称
|__businessBalance	number 交易金额
|__businessDate	string 成交日期
|__businessTime	string 成交时间
|__orderDate	string 委托日期
|__businessPrice	string 成交价格
|__orderVol	string 委托数量
|__tradeErrorMessage	string 交易错误信息
|__businessVol	string 成交数量
|__bidAsk	string 买卖方向（B:买  S:卖）
|__orderPrice	string 委托价格
|__stockCode	string 股票代码
|__orderStatus	string 委托状态 B:已报 0:未报 1:待报 2:正报 3:已报待撤 4:部成待撤  5:部撤 6:已撤 7:部成 8:已成 9:废单
|__orderTime	string 委托时间,HH:mm:ss
|__orderID	string 委托流水号
|__stockType	string 股票类型（ORD：普通股，ETF：交易所买卖基金，GEM：创业板）
 */
class TradeOrderInfoResp: BaseResponse<TradeOrderInfoResp.Data>() {

    /**
     * Unlike the history response, data here is a flat list of orders, with no date grouping and
     * no paging fields.
     */
    class Data(
        val funcID: String?,
        val uin: String?,
        val data: List<OrderInfo>?
    )

    class OrderInfo(
        val orderID: String ?,
        val stockName: String ?,
        val stockNameEn: String ?,
        val stockNameTc: String ?,
        val stockCode: String ?,
        val orderDate: String ?,
        val orderPrice: String ?,
        val businessPrice: String ?,
        val orderTime: String ?,
        val orderStatus: String ?,
        val orderProp: String ?,
        val businessTime: String ?,
        val businessDate: String ?,
        val moneyType: String ?,
        val businessStatus: String ?,
        val marketCode: String ?,
        val orderVol: String ?,
        val businessVol: String ?,
        val bidAsk: String ?,
        val businessBalance: String ?,
        val tradeErrorMessage: String ?,
        val stockType: String ?,
        val sessionType: String ?
    )
}
