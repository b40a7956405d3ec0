/*
 * Holds two tip links, read from the JSON keys hans and hant.
 */
package cn.belnorex.data.network.entity.cms

import com.google.gson.annotations.SerializedName

class NewStockTipResponse(
    @SerializedName("hans") val simplifiedUrl: String?,
    @SerializedName("hant") val traditionalUrl: String?
)
