/*
 * Wraps one FundRanking.Fund for display: code, name and both class fields become non-null String
 * values, while the four period returns stay nullable. The two class fields are private and reach
 * callers only through the combined label.
 */
package app.asset.model

import cn.belnorex.data.network.entity.fund.FundRanking
import cn.belnorex.trade.model.FundPeriodType
import app.util.StringUtils

/**
 * 外部基金item
 */
class ExternalFundItem(externalFund: FundRanking.Fund) {

    val productId: String = StringUtils.nullToEmpty(externalFund.productId) // 基金代码

    val productName: String = StringUtils.nullToEmpty(externalFund.productName) // 基金名称

    val product1mReturn: String? = externalFund.product1mrReturn // 近一个月收益率

    val product3mReturn: String? = externalFund.product3mrReturn // 近三个月收益率

    val product6mReturn: String? = externalFund.product6mrReturn // 近六个月收益率

    val product1yReturn: String? = externalFund.product1yrReturn // 近一年收益率

    private val reoAssetClass: String = StringUtils.nullToEmpty(externalFund.reoAssetClass) // 基金类别

    private val reoSubAssetClass: String = StringUtils.nullToEmpty(externalFund.reoSubAssetClass) // 基金子类别

    /**
     * Both fields set are joined with a dash, so "A" and "B" give "A-B". An empty subclass returns
     * the class alone, which is empty when both are empty; otherwise the subclass alone is
     * returned.
     */
    fun getAssetClassLabel(): String {
        return if (reoAssetClass.isNotEmpty() && reoSubAssetClass.isNotEmpty()) {
            String.format("%s-%s", reoAssetClass, reoSubAssetClass)
        } else if (reoSubAssetClass.isEmpty()) {
            reoAssetClass
        } else {
            reoSubAssetClass
        }
    }

    /**
     * The when has no else branch, so a new FundPeriodType constant stops compilation until it
     * gets its own case.
     */
    fun getReturnForPeriod(periodType: FundPeriodType): String? {
        return when (periodType) {
            FundPeriodType.ONE_MONTH -> product1mReturn
            FundPeriodType.THREE_MONTHS -> product3mReturn
            FundPeriodType.SIX_MONTHS -> product6mReturn
            FundPeriodType.ONE_YEAR -> product1yReturn
        }
    }
}
