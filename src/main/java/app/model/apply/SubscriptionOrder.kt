/*
 * Holds the mutable state of one subscription order, including the method, type, amount, volume,
 * last coupon and scale. scaleModelList starts as a new empty list for each order.
 */
package app.model.apply

import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.stock.model.OriginalSubscriptionType

import java.math.BigDecimal

class SubscriptionOrder(
    var ipoMethod: SubscriptionMethod,
    var subscriptionType: OriginalSubscriptionType,
    var applyAmount: BigDecimal,
    var applyVol: Long,
    var lastCoupon: CouponCard?,
    var scaleModel: ScaleModel,
    val scaleModelList: MutableList<ScaleModel> = mutableListOf()
)
