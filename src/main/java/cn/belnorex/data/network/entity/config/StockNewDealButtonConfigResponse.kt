/*
 * Describes one entry of the newDealButtonConfig list, with every field read as a nullable string.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * effectVersionCode and supportStockTypes stay raw strings, and nothing here converts or checks
 * them.
 */
class StockNewDealButtonConfigResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("linkURL")
    val linkURL: String?,
    @SerializedName("iconURL")
    val iconURL: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("effectVersionCode")
    val effectVersionCode: String?,
    @SerializedName("supportStockTypes")
    val supportStockTypes: String?
)
