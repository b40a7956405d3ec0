package cn.belnorex.data.network.zeropocket.request.trade

/**
 * NewTradeFeeListRequest 下单 佣金
 */
class NewTradeFeeListRequest(
    val marketCode:String, //"H" -> 港股 "U" -> 美股
    val capitalAccount:String, //交易账号
    val entrustBs:String, //下单方向
    val moneyType:String, //币种 =1
)
