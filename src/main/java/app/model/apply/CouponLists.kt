package app.model.apply

/**
 * 优惠券分类
 * [marginCouponList] 本金息票
 * [cashCouponList] 现金券
 * [withOutPrincipalCouponList] 免本息票
 */
 class CouponLists(
    val marginCouponList: MutableList<CouponCard>,
    val cashCouponList: MutableList<CouponCard>,
    val withOutPrincipalCouponList: MutableList<CouponCard>
)
