package cn.belnorex.data.network.entity.trade

import com.google.gson.annotations.SerializedName

/**
 * <h2>打新资金账户余额查询请求数据</h2>
 */
class TradeIpoBalanceData(
    @SerializedName("fundAccount")
    val fundAccount: Int,
    @SerializedName("clientid")
    val clientId: Int,
    @SerializedName("marketCode")
    val marketCode: String,
    @SerializedName("stockCode")
    val stockCode: String
)
