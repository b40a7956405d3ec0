package cn.belnorex.data.network.zeropocket.response.stock

//0元财经下股票回购记录字段

data class ShareRepurchase(

    //平均价格(元)
    val avgPaid: String,

    //占总股本百分比（%）
    val percent: String,

    //回购数量（股）
    val purchaseNumber: String,

    //总金额（元）
    val totalPaid: String,

    //回购起始日期
    val tradingDate: String,

    //本年度回购总数（股）
    val yearPurchaseNumber: String
)
