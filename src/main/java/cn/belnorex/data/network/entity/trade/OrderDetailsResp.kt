/*
 * Describes the Gson-bound response for a single order's detail query. The generic BaseResponse is
 * parameterized with Data, which wraps the call's funcID and uin around one Details record.
 * Details in turn carries the order summary plus a deliverList of per-fill DeliverListItem
 * entries. Every field is nullable, so a key absent from the JSON leaves the property null and
 * readers must check each level. Amounts, prices, volumes, dates and times all arrive as strings
 * and have to be parsed by the caller before any arithmetic.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 *  订单详情
 *  @return [Details] 场内委托对外通用数据
 */
class OrderDetailsResp : BaseResponse<OrderDetailsResp.Data>() {
    /**
     * Envelope around the order payload. Its data can be null even when funcID and uin are
     * present, so reaching a field takes a chain such as data?.data?.orderStatus. It has the same
     * shape as PositionAndFundResp.Data but is a separate type, so the two cannot be exchanged.
     */
    class Data(
            val funcID: String?,
            val uin: String?,
            val data: Details?
    )

    class Details(
            @SerializedName("bidAsk")
            val bidAsk: String?,         // 买卖方向:  0买1卖
            @SerializedName("businessBalance")
            val businessBalance: String?,// 委托金额
            @SerializedName("businessDate")
            val businessDate: String?,   // (成交日期)仅统计用==orderDate
            @SerializedName("businessPrice")
            val businessPrice: String?,  // 成交均价
            @SerializedName("businessTime")
            val businessTime: String?,   // (成交时间)仅统计用==orderTime
            @SerializedName("businessVol")
            val businessVol: String?,    // 成交股数
            @SerializedName("marketCode")
            val marketCode: String?,     // 交易市场编码
            @SerializedName("moneyType")
            val moneyType: String?,      // 币种：1港币 2美元 3人民币
            @SerializedName("orderDate")
            val orderDate: String?,      // 委托日期
            @SerializedName("orderID")
            val orderID: String?,        // 委托编号
            @SerializedName("orderPrice")
            val orderPrice: String?,     // 委托价格
            @SerializedName("orderProp")
            val orderProp: String?,      // 委托种类
            @SerializedName("orderStatus")
            val orderStatus: String?,    // 委托状态：QUEUE 排队； CANCEL已撤单；PART部成；ALL全成; REPORTED 已报待审； CHECK 待审核;  FAIL 已拒绝;  REJECT 已驳回
            @SerializedName("orderTime")
            val orderTime: String?,      // 委托时间
            @SerializedName("orderVol")
            val orderVol: String?,       // 委托股数
            @SerializedName("stockCode")
            val stockCode: String?,      // 证券代码
            @SerializedName("stockName")
            val stockName: String?,      // 证券简称
            @SerializedName("stockNameEn")
            val stockNameEn: String?,    // 英文简称
            @SerializedName("stockNameTc")
            val stockNameTc: String?,    // 繁体简称
            @SerializedName("stockType")
            val stockType: String?,      // 证券类别EB、EC、EE、JJ、QZ、SP、SPDR、ZQ、ZZ；美股特有标的为US开头
            @SerializedName("sessionType")
            val sessionType: String?,    // 交易时段，T01=盘前，T02=盘后，T00=全日
            @SerializedName("deliverList")
            val deliverList: List<DeliverListItem>?// 成交明细列表
    )

    /*成交明细列表*/
    class DeliverListItem(
            @SerializedName("bidAsk")
            val bidAsk: Int?,           // 买卖方向
            @SerializedName("businessDate")
            val businessDate: String?,  // 成交日期
            @SerializedName("businessPrice")
            val businessPrice: String?, // 成交价格
            @SerializedName("businessTime")
            val businessTime: String?,  // 成交时间
            @SerializedName("businessVol")
            val businessVol: String?,   // 成交数量
            @SerializedName("logStatus")
            val logStatus: String?,     // 错误波类码
            @SerializedName("marketCode")
            val marketCode: String?,    // 交易市场编码
            @SerializedName("oppSeatName")
            val oppSeatName: String?,   // 对方席位名称
            @SerializedName("oppSeatNo")
            val oppSeatNo: String?,     // 对方席位号码
            @SerializedName("orderDate")
            val orderDate: String?,     // 委托日期
            @SerializedName("orderID")
            val orderID: String?,       // 委托编号
            @SerializedName("orderPrice")
            val orderPrice: String?,    // 委托价格
            @SerializedName("orderProp")
            val orderProp: String?,     // 委托种类
            @SerializedName("orderVol")
            val orderVol: String?,      // 委托数量
            @SerializedName("remark")
            val remark: String?,        // 备注
            @SerializedName("stockCode")
            val stockCode: String?,     // 证券代码
            @SerializedName("stockName")
            val stockName: String?,     // 证券简称
            @SerializedName("stockType")
            val stockType: String?,     // 证券类别
            @SerializedName("tradeErrorMessage")
            val tradeErrorMessage: String?, // 系统信息
            @SerializedName("tradeErrorNo")
            val tradeErrorNo: String?,      // 错误编码
    )
}
