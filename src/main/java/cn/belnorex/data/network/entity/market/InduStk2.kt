/*
 * Holds a narrower stock row than InduStk, without the valuation and trading-activity fields. It
 * adds stkChange, which Gson reads as a Double, while stkChgPct stays a String.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class InduStk2(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("stkName")
    val stkName: String,
    @SerializedName("stkTtionalName")
    val stkTtionalName: String,
    @SerializedName("stkEngName")
    val stkEngName: String,
    @SerializedName("stkCode")
    val stkCode: String,
    @SerializedName("stkChgPct")
    val stkChgPct: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("stype")
    val stype: Int,
    @SerializedName("stkChange")
    val stkChange: Double
)
