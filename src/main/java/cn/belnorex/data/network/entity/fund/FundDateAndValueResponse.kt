/*
 * Holds one fund date and value pair read from the JSON keys dt and v.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class FundDateAndValueResponse(
        @SerializedName("dt")
        val date: String?,
        @SerializedName("v")
        val value: String?
)
