/*
 * Gson-mapped response body for a warrants query: a payload with derivative rows, a quote for the
 * stock and two scalar fields, delay and num.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class WarrantsResponse : BaseResponse<WarrantsResponse.Data>() {
    /**
     * The JSON key "derivative" fills list, and every field is nullable, so a missing key leaves
     * null.
     */
    class Data(
        @SerializedName(value = "derivative") val list: List<WarrantsItemData>?,
        @SerializedName(value = "stock") val stock: Stock?,
        @SerializedName(value = "delay") val delay: String?,
        @SerializedName(value = "num") val num: Int?
    )

    /**
     * Quote values stay strings, so any arithmetic needs parsing first.
     */
    data class Stock(
        @SerializedName(value = "stkName") val stkName: String?,
        @SerializedName(value = "price") val price: String?,
        @SerializedName(value = "changePrice") val changePrice: String?,
        @SerializedName(value = "changePct") val changePct: String?
    )

    data class WarrantsItemData(
        val change: Double,
        val changePct: Double,
        val circulateQt: String,
        val circulateVol: String,
        val dvtCode: String,
        val dvtName: String,
        val exercisePce: Double,
        val expireDate: String,
        val expireNum: String,
        val lastPrice: Double,
        val overflowPce: Double,
        val recyclePce: Double,
        val secType: String,
        val sideAction: String,
        val strikeLevelMax: Double,
        val strikeLevelMin: Double,
        val turnover: Double,
    )
}
