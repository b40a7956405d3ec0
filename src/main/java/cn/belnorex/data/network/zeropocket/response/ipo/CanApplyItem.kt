/*
 * Holds one subscribable entry as an immutable value with twenty-nine properties, and none has a
 * default or accepts null. So every value must be supplied when it is built.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

/**
 * Dates, prices, amounts and limits are mostly strings; only interestRate and multiple are Double,
 * and recLevel, shares and dayLimit are Int.
 */
data class CanApplyItem(
    val applyStatus: String,
    val assetId: String,
    val depositRate: String,
    val enableZeroPrincipal: Boolean,
    val endDate: String,
    val entranceMin: String,
    val interestRate: Double,
    val internetCutofftime: String,
    val isEnd: Boolean,
    val isFinancingFlag: Boolean,
    val link: String,
    val listedDate: String,
    val multiple: Double,
    val priceCeiling: String,
    val priceFloor: String,
    val recLevel: Int,
    val remainTime: String,
    val resultDate: String,
    val shares: Int,
    val startBuyDate: String,
    val stkName: String,
    val stkSubType: String,
    val stkType: String,
    val subscribed: String,
    val updateTime: String,
    val type: String,
    val applyAmount: String,
    val quantityApply: String,
    val dayLimit:  Int
)
