package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * <h2>打新资金账户余额查询请求</h2>
 */
class TradeIpoBalanceRequest(
    @SerializedName("funcID")
    val funcID: Int,
    @SerializedName("uin")
    val uin: Long,
    @SerializedName("data")
    val data: TradeIpoBalanceData
)
