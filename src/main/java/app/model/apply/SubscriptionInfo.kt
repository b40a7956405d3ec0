package app.model.apply

import app.trade.Channel2
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.stock.model.OriginalSubscriptionType
import java.math.BigDecimal

/**
 * Holds one subscription's amounts, dates, chosen method, scale and coupons, with most choice
 * fields left mutable.
 */
class SubscriptionInfo(
        var applyAmount: BigDecimal,
        var applyVol: Long,
        val cashEndDate: String,
        val marginEndDate: String,
        val currentSystemDate: String,
        val ipoType: String,
        val bookAmount: String,
        val moneyType: String,
        var scaleModelList: List<ScaleModel>,
        var ipoMethod: SubscriptionMethod,
        var scaleModel: ScaleModel,
        var subscriptionType: OriginalSubscriptionType,
        var couponModel: CouponLists,
        var supportWithoutPrincipal: Boolean,
        var withoutPrincipalFundLimit: BigDecimal?,
        var lastCoupon: CouponCard?,
        var financingAmountStatus: Channel2? = null,
        var supportDiscountPackage: Boolean,
        var discountPackageFundLimit: BigDecimal?,
        val discountPackageCoupons: List<DiscountPackage>,//折扣包
        val minMarginAmount: String//最小融资金额
)
