/*
 * Gathers the fixed facts of one offering: names, code and type, plus rates, limits and amounts
 * kept as strings. It also holds the discount-package and zero-cost switches with their amounts,
 * the coupon packages, and an optional cash balance breakdown.
 */
package app.model.apply

import cn.belnorex.data.network.entity.trade.TradeIpoBalanceResponse

/**
 * Every property is val, so a changed value needs copy(). cashBalancesBreakdown may be null, and
 * readers must handle that.
 */
data class IpoBaseInfoModel(
    val stockName: String,
    val stockNameEn: String,
    val stockCode: String,
    val stockType: String,
    val interestRate: String,
    val dateBeginsSF: String,
    val dateEndsSF: String,
    val depositRate: String,
    val compFinancingSurplus: String,
    val minAmountSF: String,
    val maxAmountSF: String,
    val enableDiscountPackage: Boolean,
    val discountPackageAmount: String,
    val enableZeroCost: Boolean,
    val zeroCostAmount: String,
    val maxFinanceRate:String,
    val couponse: List<DiscountPackage>,
    val minFinancingInterest: String,
    val cashBalancesBreakdown: TradeIpoBalanceResponse.Breakdown?,
)
