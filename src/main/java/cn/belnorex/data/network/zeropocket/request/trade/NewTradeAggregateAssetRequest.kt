/*
 * Request payload keyed by capital account and currency type; refreshAsset defaults to false, so
 * callers must set it to force a refresh.
 */
package cn.belnorex.data.network.zeropocket.request.trade

import com.google.gson.annotations.SerializedName

data class NewTradeAggregateAssetRequest(
    @SerializedName("capitalAccount") //资金账号
    val capitalAccount:String,
    @SerializedName("moneyType") //币种
    val moneyType:String,
    @SerializedName("refreshAsset") //强制刷新
    val refreshAsset:Boolean = false,
)
