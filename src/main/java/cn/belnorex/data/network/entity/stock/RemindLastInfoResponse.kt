package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 股票详情中的 - 提醒-最新数据-响应
 */
class RemindLastInfoResponse : BaseResponse<Map<String, RemindLastInfoResponse.Data>>() {

    /* ******************************** Data ******************************** */

    class Data(
        @SerializedName("timeStamp")
        val timeStamp: String?,
        @SerializedName("text")
        val text: String?
    )
    /* ******************************** Data ******************************** */

}
