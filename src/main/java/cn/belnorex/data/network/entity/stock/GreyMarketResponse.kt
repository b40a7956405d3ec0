/*
 * Response model for grey-market session info, with a nullable Data of market state, start and end
 * times, date, system time and status.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class GreyMarketResponse:BaseResponse<GreyMarketResponse.Data?>(){
    /**
     * Times and dates stay as text, so any comparison needs the caller to parse them first.
     */
    class Data(
        // 800
        @SerializedName("800")
        val marketState:String?,
        // st
        @SerializedName("st")
        val startTime:String?,
        // et
        @SerializedName("et")
        val endTime:String?,
        // date
        @SerializedName("date")
        val date:String?,
        // sys_time
        @SerializedName("sys_time")
        val systemTime:String?,
        // anpan_status
        @SerializedName("anpan_status")
        val greyMarketStatus:String?
    )
}
