/*
 * Grey-market session info, with start, end, date, server time and status all kept as nullable
 * strings; anpan_status is mapped to greyMarketStatus.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class GreyMarketInfo(
        @SerializedName("st")
        val startTime: String?,
        @SerializedName("et")
        val endTime: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("sys_time")
        val systemTime: String?,
        @SerializedName("anpan_status")
        val greyMarketStatus: String?
) {
}
