/*
 * Request payload whose single integer query selects subscribing/redeeming items (0) or holdings
 * (1).
 */
package cn.belnorex.data.network.zeropocket.request.trade

import com.google.gson.annotations.SerializedName

class NewTradeAggregateFundAssetRequest(
    @SerializedName("query")
    val query: Int,//0=申购/赎回中   1=持仓
)
