/*
 * Mutable holder for a cash voucher's details; it is open, so other classes may extend it.
 */
package cn.belnorex.data.network.entity.trade

open class CashVoucherData {
    var couponId: String? = null
    var couponName: String? = null
    var couponImage: String? = null
    var orderConsumptionCny: String? = null
    var orderConsumptionHkd: String? = null
    var orderConsumptionUsd: String? = null
    var faceValue: String? = null
    var distributionTime: String? = null
    var usageStatus: Int? = null
    var activityName: String? = null
    /**
     * moneyType is the only non-null property and holds "2" until it is assigned.
     */
    var moneyType: String = "2"
}
