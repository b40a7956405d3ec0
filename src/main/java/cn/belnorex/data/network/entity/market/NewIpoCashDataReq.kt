/*
 * Builds the body of an IPO subscription cash request. It names the applying client, account and
 * sub-account, the stock and market, the volume, amount and fee, and the order and currency. It
 * can also carry a reward and a cash-balance breakdown taken from the trade balance response.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.entity.trade.TradeIpoBalanceResponse

import com.google.gson.annotations.SerializedName

/**
 * Quantities and money are Strings and pass through unchanged. Only rewardId and
 * cashBalancesBreakdown are nullable, so every other argument must be supplied.
 */
class NewIpoCashDataReq(@SerializedName("clientid") val clientId: Int,
                        @SerializedName("acctid") val acctId: Int,
                        @SerializedName("subacctid") val subAcctId: Int,
                        @SerializedName("stockCode") val stockCode: String,
                        @SerializedName("marketCode") val marketCode: String,
                        @SerializedName("applyVol") val applyVol: String,
                        @SerializedName("applyAmount") val applyAmount: String,
                        @SerializedName("applyFee") val applyFee: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("action") val action: String,
                        @SerializedName("orderId") val orderId: String,
                        @SerializedName("currency") val currency: String,
                        @SerializedName("rewardId") val rewardId: Int?,
                        @SerializedName("cashbalances_breakdown") val cashBalancesBreakdown: TradeIpoBalanceResponse.Breakdown?)
