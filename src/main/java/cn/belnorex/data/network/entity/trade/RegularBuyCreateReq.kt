/*
 * Builds the request body for creating a regular-buy plan; Gson writes each property under its
 * lower-case SerializedName key, such as chargetypeid and productid.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * Only currency and chargeTypeId are non-null; each argument is copied into a var, so any field
 * can still be changed after construction and before the object is serialized.
 */
class RegularBuyCreateReq(
    currency: String,
    amount: String?,
    chargeTypeId: String,
    productId: String?,
    orderSource: String?,
    type: String?,
    byType: String?,
    checkType: Int?
) : RegularBuyReq() {

    @SerializedName("currency")
    var currency: String = currency

    @SerializedName("amount")
    var amount: String? = amount

    @SerializedName("chargetypeid")
    var chargeTypeId: String = chargeTypeId

    @SerializedName("productid")
    var productId: String? = productId

    @SerializedName("ordersource")
    var orderSource: String? = orderSource

    @SerializedName("type")
    var type: String? = type

    @SerializedName("bytype")
    var byType: String? = byType

    @SerializedName("checktype")
    var checkType: Int? = checkType
}
