/*
 * Gson model pairing bid/ask price and volume lists; volume reads JSON key "val".
 */
package cn.belnorex.data.network.entity.va

import com.google.gson.annotations.SerializedName

data class BidAskData(
    //买卖盘
    val price: List<String>? = null,
    /** 交易量 */
    @SerializedName("val")
    val volume: List<String>? = null)
