/*
 * Request payload keyed by capital account and a string fund account type ("0" money fund, "4"
 * other); refreshAsset defaults to false unless a forced refresh is wanted.
 */
package cn.belnorex.data.network.zeropocket.request.trade

import com.google.gson.annotations.SerializedName

data class NewTradeFundAssetRequest(
    @SerializedName("capitalAccount") //资金账号
    val capitalAccount: String,
    @SerializedName("fundAccType") //"0"=货币基金  "4"=其他
    val fundAccType: String,
    @SerializedName("refreshAsset") //强制刷新
    val refreshAsset: Boolean = false,
)
