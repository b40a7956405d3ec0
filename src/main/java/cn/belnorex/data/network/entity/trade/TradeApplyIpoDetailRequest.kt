/*
 * Gson request body whose JSON keys are lower-case, such as clientid and iaction, while the Kotlin
 * properties use camel case.
 */
package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * The three ids are non-null Ints, so they serialize as JSON numbers, while the codes and action
 * go out as strings.
 */
class TradeApplyIpoDetailRequest(
    @SerializedName("clientid")
    val clientId : Int,
    @SerializedName("acctid")
    val acctId : Int,
    @SerializedName("subacctid")
    val subAcctId : Int,
    @SerializedName("marketCode")
    val marketCode : String,
    @SerializedName("stockCode")
    val stockCode : String,
    @SerializedName("iaction")
    val iAction : String
)
