/*
 * Request payload holding only the capital account, serialized under the same field name.
 */
package cn.belnorex.data.network.zeropocket.request.trade

import com.google.gson.annotations.SerializedName

data class NewRiskLevelRequest(
    @SerializedName("capitalAccount") //资金账号
    val capitalAccount:String
)
