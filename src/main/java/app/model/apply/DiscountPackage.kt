package app.model.apply

/**
 * Amounts, price, rate and limits are kept as strings. enable defaults to true, while checked must
 * be given.
 */
class DiscountPackage(
    /** 适用金额下限 */
    val amountLower: String,
    /** 适用金额上限 */
    val amountUpper: String,
    /** 套餐名称 */
    val discountPackageName: String,
    /** 套餐价格 */
    val discountPackagePrice: String,
    /** 融资上限 */
    val financeLimit: String,
    /** 融资利率 */
    val financeRate: String,
    /**  打新最大可登记数量	 */
    val maxNum: String,
    /** ID */
    val id: String,
    /** 是否选中 */
    var checked: Boolean,
    /** 是否可用 */
    var enable: Boolean = true
)
