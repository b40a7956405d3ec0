/*
 * Holds one new listing's codes, names, fee, limits, status and configuration as read-only values,
 * with most amounts, rates and times kept as strings rather than numbers.
 */
package app.model.apply

import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.NewStockConfigModel

class NewStockInfo(
        val stockCode: String,
        val chineseName: String,
        val englishName: String,
        val traditionalName: String,
        val stockType: String,
        val marketCode: String,
        val admissionFee: String,
        val scopeSale: String,
        val financingRate: String,
        val borrowingRatio: String,//配股比例
        val purchaseDeadline: String,//购买截止时间
        val marginFlag: Boolean,//是否开放融资
        val dayLimit: String,//每日限额
        val applyStatus: String,
        val orderId: String,
        val dayLimitData: String,//每日额度解释
        val financingAmountModel: FinancingAmountModel,
        val newStockConfigModel: NewStockConfigModel?,
        val type: String,
        val applyAmount: String,
        val quantityApply: String
)
