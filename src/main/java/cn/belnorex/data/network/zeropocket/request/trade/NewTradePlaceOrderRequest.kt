package cn.belnorex.data.network.zeropocket.request.trade

/**
 * Only sessionType defaults to null. orderValidity and couponId are nullable but must still be
 * passed explicitly. Bond orders send entrustAmount as 1.
 */
class NewTradePlaceOrderRequest(
    val assetId: String, //	证券代码
    val capitalAccount: String, //	资金代码
    val entrustAmount: String, //	委托金额/数量	当交易证券为债券的时候,固定填1
    val entrustBs: String, //	委托方向	1:买入 2:卖出
    val entrustPrice: String, //	委托价格
    val entrustProp: String, //	委托类型  101	限价单 104	竞价限价单 105	竞价单 23 增强限价 25 零股盘
    val sessionType: String? = null, //	交易时段 do:默认传0 8 盘前 9 盘中 10 收盘 12 盘后
    val stockType: String, //	交易品类 2:股票
    val deadlineDate:Long,
    val fundAccType: Int,
    val orderValidity:String?,//	所有交易都要填 交易有效期 0：当日有效 1：当周有效 2：当月有效 3：撤单前有效
    val couponId:String?
)

/*
    deadlineDate 组合不需要传该字段
    fundAccType 海外固定传0    -->0:股票类 3:债券类 4:轮询类 组合传组合必填 5
*/
