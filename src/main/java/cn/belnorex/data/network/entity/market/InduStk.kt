/*
 * Holds one industry stock row that Gson fills from a JSON object, with each property read from
 * the key named in its @SerializedName. Every value except stype is kept as a String, so prices,
 * ratios, market value, pe and pb must be parsed before any arithmetic.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class InduStk(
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
    @SerializedName("mktVal")
    val mktVal: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("stype")
    val stype: Int,
    @SerializedName("pe")
    val pe: String,
    @SerializedName("pb")
    val pb: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("turnrate")
    val turnrate: String,
    @SerializedName("amplitude")
    val amplitude: String
)
