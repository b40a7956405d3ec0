/*
 * Response model for discount packages: Data gives the coupon list plus switches and limits for
 * discounts and zero-cost deductions, and each Coupons entry states the subscription amount range,
 * face value, finance ratios and allowed count for one coupon.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class DiscountPackageResp : BaseResponse<DiscountPackageResp.Data>() {

    /**
     * The Boolean switches are nullable, so a missing key yields null rather than false and
     * callers must choose a default.
     */
    class Data(
        // coupons
        @SerializedName("coupons") val couponse: List<Coupons>?,
        // 最大融资比例
        @SerializedName("maxFinanceRate") val maxFinanceRate: String?,
        // 是否开启优惠券
        @SerializedName("enableDiscountPackage") val enableDiscountPackage: Boolean?,
        // 优惠券最多可抵扣多少钱
        @SerializedName("discountPackageAmount") val discountPackageAmount: String?,
        // 零费是否可抵扣融资申购
        @SerializedName("enableZeroCost") val enableZeroCost: Boolean?,
        // 零费可抵扣金额
        @SerializedName("zeroCostAmount") val zeroCostAmount: String?,
        // 零费可抵扣账户内融资数量
        @SerializedName("zeroCostQuantity") val zeroCostQuantity: String?
    )

    /**
     * Bounds, price, rates and counts are all Strings, so any range check needs parsing first.
     */
    class Coupons(
        //最小支持申购额
        @SerializedName("amountLower") val amountLower: String?,
        //最大支持申购额
        @SerializedName("amountUpper") val amountUpper: String?,
        // 	优惠券名称
        @SerializedName("discountPackageName") val discountPackageName: String?,
        //优惠券面值
        @SerializedName("discountPackagePrice") val discountPackagePrice: String?,
        //最高融资比例
        @SerializedName("financeLimit") val financeLimit: String?,
        //该张优惠券信息对于融资比例
        @SerializedName("financeRate") val financeRate: String?,
        //允许使用数量
        @SerializedName("maxNum") val maxNum: String?,
        // 优惠券id
        @SerializedName("id") val id: String?
    )
}
