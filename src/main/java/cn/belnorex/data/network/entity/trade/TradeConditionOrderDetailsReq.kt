/*
 * Request body fetching one condition order's details by orderID; accountType takes one of the
 * companion constants below.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

class TradeConditionOrderDetailsReq (
        @SerializedName("clientid") val clientId: Int,
        @SerializedName("acctid") val acctId: Int,
        @SerializedName("subacctid") val subAcctId: String,

        @SerializedName("orderID") val orderId: String,
        @SerializedName("accountType") val accountType: String
){
    /**
     * These are plain String constants, so accountType also accepts any other value at compile
     * time.
     */
    companion object {
        //融资账户为1  其他账户为0
        const val ACCOUNT_TYPE_OTHER = "0"
        const val ACCOUNT_TYPE_MARGIN = "1"

    }


}
