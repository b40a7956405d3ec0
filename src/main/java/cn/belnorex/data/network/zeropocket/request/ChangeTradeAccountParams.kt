package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

/**
 * 切换交易Id
 */
data class ChangeTradeAccountParams(
    @SerializedName(value = "tradeAccount") val tradeAccount: String = ""
) : BizParams()
