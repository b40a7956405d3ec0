package cn.belnorex.data.network.zeropocket.request.trade

/**
 * Every field is a required String, numeric codes included; unlike the strategy order request,
 * sessionType has no default and must always be set.
 */
data class VAOrderCheckRequest(
    //资产ID
    val assetId:String,
    //资金账户
    val capitalAccount:String,
    //委托数量  A股股票，单位：股；ETF，单位：份；
    val entrustAmount:String,
    //1:买 ，2：卖，3：融资买入，4：融券卖出，5：买券还券，6：卖券还款
    val entrustBs:String,
    //委托价格
    val entrustPrice:String,
    //委托属性:8：限价委托 9：市价转限价 U：市价全额成交 V：市价即时成交剩余转限价 W：最优5档即时成交剩余转限价
    val entrustProp:String,
    //资金账户类型，0核心、2两融
    val fundAccType:String,
    //货币资金代码
    val moneyType:String,
    //段标识：0和空为交易时间；1为午休期间；2集合时间（不再支持）；3集合竞价开盘期间；4股票当日已收盘
    val sessionType:String,
    //交易市场:
    //0：深A，1：沪A，2：基金，3：深B 4：沪B，6：期权；
    // A，B，I：代表深圳或上海各类证券；
    // 7：AH港 B，H，Y：代表港股：沪深港通
    val stockType:String,

)
