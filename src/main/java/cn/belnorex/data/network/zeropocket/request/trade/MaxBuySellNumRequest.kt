/*
 * Request payload pairing a capital account with an asset; price, order type and direction are
 * optional and default to null.
 */
package cn.belnorex.data.network.zeropocket.request.trade

data class MaxBuySellNumRequest(
    val capitalAccount:String,
    val assetId:String,
    val entrustPrice:String? = null,
    val entrustProp:String? = null,//报盘方式
    val entrustBs:String? = null
)
