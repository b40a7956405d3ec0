/*
 * Holds one date and value pair read from the short JSON keys dt and v.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class DateAndValueResponse(
        @SerializedName("dt")
        val date: String?,
        @SerializedName("v")
        val value: String?
)
