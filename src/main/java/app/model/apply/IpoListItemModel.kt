package app.model.apply

import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.NewStockConfigModel

/**
 * Only leftTime, marginFlag and status are var, so they update without rebuilding the item;
 * newStockConfigModel may be null.
 */
data class IpoListItemModel(
    var leftTime: String,// 剩余时间
    val stockName: String,// 本土名 股票名称
    val englishName: String,// 英文名 股票名称
    val borrowingRatio: String,// 融资比例 融资
    var marginFlag: Boolean,// 是否可以融资
    val stockCode: String,// 股票代码 股票代码
    val marketCode: String,// 市场代码 股票类型

    val currDate: String,// 申请日期 申购日期
    val greyMarketDate: String,// 交易日期
    var status: String,// 状态
    val orderId: String,// 唯一标识

    val financingAmountModel: FinancingAmountModel,
    val newStockConfigModel: NewStockConfigModel?,
)
