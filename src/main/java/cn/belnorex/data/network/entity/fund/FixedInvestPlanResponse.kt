/*
 * Reads a list of fixed investment plans, found under pages, as the payload of BaseResponse. Each
 * plan holds its product, currency, amount, status code and a nested ChargeType object.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FixedInvestPlanResponse : BaseResponse<FixedInvestPlanResponse.Data>() {
    class Data(
        @SerializedName("pages")
        val pages: List<FixedInvestData>?
    )

    /**
     * The amount comes as a String, not a number, so callers must parse it before doing any
     * arithmetic.
     */
    class FixedInvestData(
        @SerializedName("id")
        val id: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("chargetype")
        val chargeType: ChargeType?,
        @SerializedName("productid")
        val productId: String?,
        @SerializedName("productname")
        val productName: String?,
        @SerializedName("status")
        val status: Int?
    )
}
