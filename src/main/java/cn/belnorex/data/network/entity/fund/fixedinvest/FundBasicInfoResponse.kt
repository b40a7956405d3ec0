/*
 * Response with a fund's basic facts: identity, currency, minimum amounts, fees, latest price and
 * risk level. Amounts and fees arrive as strings, so callers must parse them before doing
 * arithmetic. The derivative flag is read as an integer and exposed only through isDerivate.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundBasicInfoResponse : BaseResponse<FundBasicInfoResponse.Data>() {
    class Data(
        @SerializedName("productid") val productId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("mininitialinvestmentamount") val minInitialInvestmentAmount: String?,
        @SerializedName("minregularbuyinvestmentamount") val minRegularBuyInvestmentAmount: String?,
        @SerializedName("subscriptionfee") val subscriptionFee: String?,
        @SerializedName("defaultsubscriptionfee") val defaultSubscriptionFee: String?,
        @SerializedName("redemptionfee") val redemptionFee: String?,
        @SerializedName("defaultredemptionfee") val defaultRedemptionFee: String?,
        @SerializedName("regularbuysubscriptionfee") val regularBuySubscriptionFee: String?,
        @SerializedName("defaultregularbuysubscriptionfee") val defaultRegularBuySubscriptionFee: String?,
        @SerializedName("annualmanagementfee") val annualManagementFee: String?,
        @SerializedName("performancefee") val performanceFee: String?,
        @SerializedName("derivate") private val _derivate: Int?,
        @SerializedName("price") val price: Price?,
        @SerializedName("risklevel") val riskLevel: String?
    ) {
        /**
         * True only for a flag of exactly 1; null, 0 or any other value gives false.
         */
        val isDerivate: Boolean
            get() = _derivate != null && _derivate == 1
    }

    /**
     * Price has its own currency and date fields, parsed separately from the fund's top-level
     * currency.
     */
    class Price(
        @SerializedName("currency") val currency: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("value") val value: String?
    )
}
