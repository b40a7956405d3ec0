/*
 * Response whose payload is a list of trade rows; each Data uses the same JSON keys as TradeBean,
 * plus key 99 read as a nullable Int.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class TradeDetailMoreResponse : BaseResponse<List<TradeDetailMoreResponse.Data>>() {

    /**
     * Fields keep the server's strings as they are; only flagCancel is numeric.
     */
    class Data(
        @SerializedName("21")
        val id: String?,
        @SerializedName("98")
        val type: String?,
        @SerializedName("99")
        val flagCancel: Int?,
        @SerializedName("126")
        val tradeDirection: String?,
        @SerializedName("t")
        val time: String?,
        @SerializedName("p")
        val price: String?,
        @SerializedName("m")
        val amount: String?,
        @SerializedName("ct")
        val colorType: String?
    )
}
