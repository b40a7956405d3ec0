/*
 * Maps the trading system status reply: the BaseResponse payload Data carries funcID, uin and one
 * TradeSystemStatus whose clearing, date and status values are all kept as strings.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 系统状态请求响应
 */
class TradeSystemStatusResp : BaseResponse<TradeSystemStatusResp.Data>() {
    /**
     * uin is decoded as Int? here, so a non-numeric uin in the JSON makes Gson fail to parse the
     * reply.
     */
    class Data(
        var funcID: String?,
        var uin: Int?,
        val data: TradeSystemStatus?
    )


    class TradeSystemStatus(
        /** 每日清算 */
        @SerializedName("dailyClearing") val dailyClearing: String?,
        /** 初始化日期 */
        @SerializedName("initDate") val initDate: String?,
        /** 当前系统状态 */
        @SerializedName("sysStatus") val sysStatus: String?,
        /** 当前系统状态中文描述 */
        @SerializedName("sysStatusName") val sysStatusName: String?
    )
}
