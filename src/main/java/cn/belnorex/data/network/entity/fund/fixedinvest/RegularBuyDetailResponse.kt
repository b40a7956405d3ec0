/*
 * Response with one regular-buy plan's details: amount, charge type, product and status. It also
 * holds an Orders summary with the accumulated amount, the successful periods and a paged list of
 * order records. Amounts stay strings, and statuses arrive as integers.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.fund.ChargeType

import com.google.gson.annotations.SerializedName

/**
 * 查询定投详情
 */
class RegularBuyDetailResponse : BaseResponse<RegularBuyDetailResponse.Data>() {
    class Data(
        @SerializedName("currency") val currency: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("chargetype") val chargeType: ChargeType?,
        @SerializedName("productid") val productId: String?,
        @SerializedName("productname") val productName: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("orders") val orders: Orders?
    )

    class Orders(
        @SerializedName("accumulatedamount") val accumulatedAmount: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("successperiods") val successPeriods: String?,
        @SerializedName("pages") val pages: List<OrderInfo?>?
    )

    /**
     * Each order's status key maps to regularBuyResult and createdtimestamp maps to orderDate, so
     * the Kotlin names differ from the JSON keys.
     */
    class OrderInfo(
        @SerializedName("amount") val amount: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("status") val regularBuyResult: Int?,
        @SerializedName("createdtimestamp") val orderDate: String?
    )
}
