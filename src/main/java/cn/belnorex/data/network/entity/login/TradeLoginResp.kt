/*
 * Typed response for the trade login call, whose Data payload carries a session string and a
 * random key, both nullable.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述 : 登录交易接口返回数据
 */
class TradeLoginResp : BaseResponse<TradeLoginResp.Data>() {
    class Data(
            @SerializedName("session")
            val session: String?,

            @SerializedName("rndkey")
            val rndKey: String?
    )
}
