package cn.belnorex.middleware.model.trade

/**
 * stockType is an Int here but a String in TransactionStockBasicInfoModel.
 */
data class H5TransactionStockModel(
    val assetId: String, //账户id(verh号)
    val deadlineDate: String, //截止日期
    val marketCode: String, //代码 1-shsz 2-HK
    val orderParams: H5OrderParams,
    val stockType: Int, // 1-A股 2港股 4美股 6先机
    val sessionType: String // 港股 交易时段 E-8:30-9:00，R-9:00-9:30，C-9:30-9:55，O-9:30-9:55
)
