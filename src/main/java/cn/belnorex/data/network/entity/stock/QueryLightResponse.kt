/*
 * Types the reply as BaseResponse over Data, whose one field, status, comes from JSON key "status"
 * as a nullable string.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class QueryLightResponse : BaseResponse<QueryLightResponse.Data>() {
    class Data(
            /**
             * 状态：交易/休市/已收盘/停牌/等等
             * 0：停牌，1：正常.
             */
            @SerializedName(value = "status")
            val status: String?
    )
}
