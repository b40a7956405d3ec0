/*
 * Holds one subscription's amount, its financing and cash charges, financing rate and interest,
 * and the chosen coupon and discount package. Either choice may be null.
 */
package app.model.apply

import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.stock.model.OriginalSubscriptionType
import java.math.BigDecimal

/**
 * equals and hashCode include the var fields, so mutating an instance kept in a hashed collection
 * breaks lookups.
 */
data class IpoFeeDetailModel(
    var ipoMethod: SubscriptionMethod,
    var subscriptionType: OriginalSubscriptionType,
    val moneyType: String,
    var applyAmount: BigDecimal,
    val marginUserFeeStr: String,//优惠费率，融资
    var marginChargeFee: BigDecimal,//融资费率
    var marginRate: BigDecimal,//融资利率
    var marginInterest: BigDecimal,//融资利息
    val interestRate: String,// 融资利率
    val cashUserFeeStr: String,//优惠费率，现金
    var cashChargeFee: BigDecimal,//现金费率
    var checkCoupon: CouponCard?,
    var checkDiscountPackage: DiscountPackage?
)
