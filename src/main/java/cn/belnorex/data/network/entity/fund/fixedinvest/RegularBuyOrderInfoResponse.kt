/*
 * Response with a regular-buy order's info that shares ChargeType with the detail response. Its
 * status is typed as String, unlike the Int status in RegularBuyDetailResponse, so the two values
 * cannot be compared directly.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.fund.ChargeType

import com.google.gson.annotations.SerializedName

class RegularBuyOrderInfoResponse : BaseResponse<RegularBuyOrderInfoResponse.Data>() {
    class Data(
            @SerializedName("currency") val currency: String?,
            @SerializedName("currencydescription") val currencyDescription: String?,
            @SerializedName("amount") val amount: String?,
            @SerializedName("chargetype") val chargeType: ChargeType?,
            @SerializedName("productid") val productId: String?,
            @SerializedName("productname") val productName: String?,
            @SerializedName("status") val status: String?
    )
}
