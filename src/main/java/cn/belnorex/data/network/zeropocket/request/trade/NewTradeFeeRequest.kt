package cn.belnorex.data.network.zeropocket.request.trade

/**
 * Every field is required. Amount and price are sent as strings, and fundAccType is the only Int.
 */
class NewTradeFeeRequest(
    val assetId:String, //证券代码
    val capitalAccount:String, //交易账号
    val entrustAmount:String, //委托数量
    val entrustBs:String, //下单方向
    val entrustPrice:String, //委托价格
    val moneyType:String, //币种 =1
    val sessionType:String, //交易时段 美股默认 0 ---0 1 2 3 4
    val stockType:String, //股票类型 海豚默认 0 ---海豚固定传 0
    val entrustProp:String, //报盘方式 海豚默认 0 限价   美股 港股不传 -->港股 美股默认限价 非限价
    val fundAccType:Int
)
