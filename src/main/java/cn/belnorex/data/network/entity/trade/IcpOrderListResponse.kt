/*
 * Describes the parsed order list reply. Data holds total, count and start as strings, plus a list
 * of IcpOrderListItem entries under the data key. Each item is a flat record of one order. Its
 * amounts, rates, dates and flags are all nullable strings, so Gson does no number or date parsing
 * for them. Only uin, clientid and acctid are read as Int; subacctid stays a String.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
class IcpOrderListResponse : BaseResponse<IcpOrderListResponse.Data>() {

    /**
     * The paging values arrive as strings, so callers must convert them before doing any
     * arithmetic.
     */
    class Data(
        @SerializedName("total")
        val total: String?,
        @SerializedName("count")
        val count: String?,
        @SerializedName("start")
        val start: String?,
        @SerializedName("data")
        val data: List<IcpOrderListItem>?,
    )

    /**
     * The JSON keys mix camelCase (orderStatus) with lowercase (expectedinterest, mailstatus,
     * parentid). Each SerializedName must match its key exactly, or that field parses as null.
     */
    class IcpOrderListItem(
        @SerializedName("orderIdLink")
        val orderIdLink: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("orderDate")
        val orderDate: String?,
        @SerializedName("orderStatus")
        val orderStatus: String?,
        @SerializedName("preOrderStatus")
        val preOrderStatus: String?,
        @SerializedName("autoRollFailed")
        val autoRollFailed: String?,
        @SerializedName("isRoll")
        val isRoll: String?,
        @SerializedName("isRollTime")
        val isRollTime: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("rate")
        val rate: String?,
        @SerializedName("planStartDate")
        val planStartDate: String?,
        @SerializedName("maturityDate")
        val maturityDate: String?,
        @SerializedName("redemptionDate")
        val redemptionDate: String?,
        @SerializedName("expectedinterest")
        val expectedInterest: String?,
        @SerializedName("interest")
        val interest: String?,
        @SerializedName("cancelDate")
        val cancelDate: String?,
        @SerializedName("mailstatus")
        val mailStatus: String?,
        @SerializedName("parentid")
        val parentId: String?,
        @SerializedName("rootid")
        val rootId: String?,
        @SerializedName("orderId")
        val orderId: String?,
        @SerializedName("business")
        val business: String?,
        @SerializedName("uin")
        val uin: Int?,
        @SerializedName("clientid")
        val clientId: Int?,
        @SerializedName("acctid")
        val acctId: Int?,
        @SerializedName("subacctid")
        val subAcctId: String?,
    )
}
