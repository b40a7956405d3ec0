/*
 * One trade row read by Gson; every field is a nullable string, and three fields take numeric JSON
 * keys as their names.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class TradeBean(
    @SerializedName("t")
    val time: String?,
    @SerializedName("p")
    val price: String?,
    @SerializedName("m")
    val amount: String?,
    @SerializedName("f")
    val flag: String?,
    @SerializedName("ct")
    val colorType: String?,
    @SerializedName("21")
    val id: String?,
    @SerializedName("126")
    val symbol: String?,
    @SerializedName("98")
    val dealType: String?
)
