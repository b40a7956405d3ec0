/*
 * Response model for coupon queries whose payload is a nullable list of groups, each with an Int
 * subType and its coupon items. The companion's coupon type constants are Ints like subType, and
 * AVAILABLE_FLAG is a String like the item's flag field.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class CouponsResponse : BaseResponse<List<CouponsResponse.CouponsTypeResponse>?>() {

    class CouponsTypeResponse(
        @SerializedName("subType") val subType: Int?,
        @SerializedName("list") val list: List<CouponsItemResponse>?
    )

    /**
     * One coupon entry; every field is a nullable String, so amounts, counts and dates arrive as
     * text and callers parse them.
     */
    class CouponsItemResponse(
        @SerializedName("cardName") val cardName: String?,
        //卡券id
        @SerializedName("id") val id: String?,
        //币种
        @SerializedName("currency") val moneyType: String?,
        //卡券使用说明
        @SerializedName("introduce") val introduce: String?,
        //卡券描述
        @SerializedName("remark") val remark: String?,
        //是否选中
        @SerializedName("status") val status: String?,
        //卡券使用条件
        @SerializedName("stkNum") val stkNum: String?,
        //有效期
        @SerializedName("time_limit") val timeLimit: String?,
        //有限期截止时间
        @SerializedName("limit_data") val limit_data: String?,
        //0使用无门槛 1一只新股使用
        @SerializedName("type") val type: String?,

        @SerializedName("rewardMoney") val rewardMoney: String?,

        @SerializedName("tip") val tip: String?,
        @SerializedName("flag") val flag: String?
    )

    /**
     * Compare these by equality, because subType is Int? and flag is String?, so a null value
     * never matches.
     */
    companion object {
        const val CASH_COUPON_TYPE: Int = 2//现金券固定值
        const val MARGIN_COUPON_TYPE: Int = 1//息差券固定值
        const val WITHOUT_PRINCIPAL_COUPON_TYPE: Int = 3//无本金息差券固定值
        const val AVAILABLE_FLAG: String = "0"//卡券可用
    }
}
