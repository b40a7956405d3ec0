/*
 * Describes one margin stock lookup. It sends the client, account and sub-account ids as Int, plus
 * a market code and a stock code, under the keys shown. Here subacctid is an Int, while order list
 * items read it as a String.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MarginStockInfoReq (
    @SerializedName("clientid")
    val clientId: Int,
    @SerializedName("acctid")
    val acctId: Int,
    @SerializedName("subacctid")
    val subAcctId: Int,
    @SerializedName("marketCode")
    val marketCode: String,
    @SerializedName("stockCode")
    val stockCode: String,
)
