/*
 * Maps one stock search hit from JSON with Gson and exposes it through IStockInfo, so search
 * results can be used wherever stock info is expected.
 */
package cn.belnorex.data.network.zeropocket.response.search

import cn.belnorex.data.commonentity.IStockInfo

import com.google.gson.annotations.SerializedName

class StockSearchItem(
    @SerializedName("engName")
    val engName: String,
    @SerializedName("fav")
    val fav: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("lotSize")
    val lotSize: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("secStype")
    val secStype: Int,
    @SerializedName("secType")
    val secType: Int,
    @SerializedName("secuCode")
    val secuCode: String,
    @SerializedName("secuMarket")
    val secuMarket: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("stkType")
    val stkType: Int,
    @SerializedName("trdChnName")
    val trdChnName: String,
    @SerializedName("mkt")
    val mkt: String?,

    @SerializedName("isZht")
    val isZht: Boolean = true
): IStockInfo {
    /**
     * The search id serves as the asset id.
     */
    override fun assetId(): String {
        return id
    }

    override fun engName(): String {
        return engName
    }

    /**
     * This is the only accessor that can return null, so callers must handle a missing market.
     */
    override fun mkt(): String? {
        return mkt
    }

    override fun stkName(): String {
        return name
    }

    /**
     * The numeric stkType is turned into text, so 3 becomes "3"; secType and secStype are not used
     * by any accessor.
     */
    override fun stockType(): String {
        return stkType.toString()
    }

    override fun traditionalName(): String {
        return trdChnName
    }
}
