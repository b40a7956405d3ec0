/*
 * Parameters for a timesharing query. The assetIds property is written under the singular JSON key
 * assetId, and periodType defaults to "2".
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

data class TimesharingParams(
    @SerializedName("assetId")
    val assetIds: String,
    @SerializedName("periodType")
    val periodType: String = "2"
) : BizParams()
