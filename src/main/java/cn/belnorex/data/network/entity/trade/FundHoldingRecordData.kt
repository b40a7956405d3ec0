/*
 * Gson model of one fund holding: fees, quantities, values and flags arrive as nullable fields
 * with private setters, so only deserialization fills them. Several integer flags are read through
 * helpers that treat exactly 1 as true. The nested price and pending-count objects are parsed into
 * FundPriceData and FundPendingCountData.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

class FundHoldingRecordData {
    /**
     * Kept private and exposed only through isDerivate, so callers see a Boolean instead of the
     * raw number.
     */
    @SerializedName("derivate")
    private var _derivate: Int? = null

    @SerializedName("annualmanagementfee")
    var annualManagementFee: String? = null
        private set

    @SerializedName("assetclass")
    var assetClass: String? = null
        private set

    @SerializedName("availableamount")
    var availableAmount: String? = null
        private set

    @SerializedName("availablequantity")
    var availableQuantity: String? = null
        private set

    @SerializedName("buyable")
    var buyable: Int? = null
        private set

    @SerializedName("bytype")
    var byType: Int? = null
        private set

    var currency: String? = null
        private set

    @SerializedName("defaultredemptionfee")
    var defaultRedemptionFee: String? = null
        private set

    @SerializedName("defaultsubscriptionfee")
    var defaultSubscriptionFee: String? = null
        private set

    var gainloss: String? = null
        private set

    var isin: String? = null
        private set

    /**
     * Holds the JSON "amount" value, named marketValue in code.
     */
    @SerializedName("amount")
    var marketValue: String? = null
        private set

    @SerializedName("mininitialinvestmentamount")
    var minInitialInvestmentAmount: String? = null
        private set

    @SerializedName("minredemptionquantity")
    var minRedemptionQuantity: String? = null
        private set

    @SerializedName("minredemptionamount")
    var minRedemptionValue: String? = null
        private set

    var name: String? = null
        private set

    @SerializedName("id")
    var orderId: String? = null
        private set

    /**
     * The "stat" object carries the buy and sell counts for this holding.
     */
    @SerializedName("stat")
    var pendingCount: FundPendingCountData? = null
        private set

    @SerializedName("performancefee")
    var performanceFee: String? = null
        private set

    var price: FundPriceData? = null
        private set

    @SerializedName("productid")
    var productId: String? = null
        private set

    var quantity: String? = null
        private set

    @SerializedName("redemptionfee")
    var redemptionFee: String? = null
        private set

    @SerializedName("regularflag")
    var regularFlag: Int? = null
        private set

    @SerializedName("return")
    var returnRate: String? = null
        private set

    @SerializedName("reoriskscore")
    var riskLevel: Int? = null
        private set

    @SerializedName("sellable")
    var sellable: Int? = null
        private set

    var status: Int? = null
        private set

    @SerializedName("subscriptionfee")
    var subscriptionFee: String? = null
        private set

    var type: Int? = null
        private set

    @SerializedName("unrealizedgainloss")
    var unRealizedGainloss: String? = null
        private set

    companion object {
        const val STATUS_IN_HOLDING = -1
    }

    /**
     * This check and the three below return true only for the value 1; null, 0 or any other number
     * gives false.
     */
    fun hasRegularFlag() = regularFlag == 1

    fun isBuyable() = buyable == 1

    fun isDerivate() = _derivate == 1

    fun isSellable() = sellable == 1
}
