/*
 * Extends CashVoucherData as a multi-item list entity. cover copies the voucher fields from
 * another instance into this one and returns this, for chaining. type supplies the view type, and
 * title and expanded hold list-only state. Equality and hashCode use only title and item type, so
 * two vouchers with the same title and type compare equal whatever their coupon data.
 */
package cn.belnorex.trade.model

import cn.belnorex.data.network.entity.trade.CashVoucherData
import cn.belnorex.data.network.zeropocket.component.NoProguardInterface
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @desc 现金券model
 */
class CashVoucherModel: CashVoucherData(), MultiItemEntity, NoProguardInterface {

    var title: String? = null
    var expanded: Boolean = false
    var type: Int = 0

    /**
     * Leaves title, expanded and type untouched, so list state survives a refresh of the voucher
     * data.
     */
    fun cover(model: CashVoucherData): CashVoucherModel {
        activityName = model.activityName
        couponId = model.couponId
        couponName = model.couponName
        couponImage = model.couponImage
        faceValue = model.faceValue
        moneyType = model.moneyType
        orderConsumptionCny = model.orderConsumptionCny
        orderConsumptionUsd = model.orderConsumptionUsd
        orderConsumptionHkd = model.orderConsumptionHkd
        distributionTime = model.distributionTime
        usageStatus = model.usageStatus
        return this
    }


    override fun getItemType(): Int = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (other?.javaClass != CashVoucherModel::class.java) return false
        val model: CashVoucherModel = other as CashVoucherModel
        if (title != model.title) return false
        if (itemType != model.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = title?.hashCode() ?: 0
        result = result * 31 + itemType
        return result
    }


    /**
     * Any moneyType other than the CNH or USD type is shown as the HKD currency string.
     */
    fun getMoneyTypeStr(): String {
        return when (moneyType) {
            TradeMarket.CnhMarket.type -> TradeMarket.CnhMarket.currencyStr
            TradeMarket.UsdMarket.type -> TradeMarket.UsdMarket.currencyStr
            else -> TradeMarket.HkdMarket.currencyStr
        }
    }

    /**
     * The parameter shadows the moneyType property. An unknown value falls back to the HKD
     * consumption amount.
     */
    fun getOrderConsumption(moneyType: String): String? {
        return when (moneyType) {
            TradeMarket.CnhMarket.type -> orderConsumptionCny
            TradeMarket.UsdMarket.type -> orderConsumptionUsd
            TradeMarket.HkdMarket.type -> orderConsumptionHkd
            else -> orderConsumptionHkd
        }
    }

}
