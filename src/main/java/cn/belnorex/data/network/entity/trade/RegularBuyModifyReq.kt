/*
 * Builds the request body for changing an existing regular-buy plan, which regularBuyId names
 * under the regularbuyid key.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * Unlike the create request, chargeTypeId is nullable here and only currency is required;
 * productid, ordersource, type and bytype are never part of this body.
 */
class RegularBuyModifyReq(
    regularBuyId : String?,
    currency: String,
    amount: String?,
    chargeTypeId: String?,
    checkType: Int?
) : RegularBuyReq() {

    @SerializedName("regularbuyid")
    var regularBuyId : String? = regularBuyId

    @SerializedName("currency")
    var currency: String = currency

    @SerializedName("amount")
    var amount: String? = amount

    @SerializedName("chargetypeid")
    var chargeTypeId: String? = chargeTypeId

    @SerializedName("checktype")
    var checkType: Int? = checkType
}
