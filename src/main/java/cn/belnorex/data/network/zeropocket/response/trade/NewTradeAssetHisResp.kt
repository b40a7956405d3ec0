/*
 * Asset history response: BaseResponse wraps a list of Datum, each pairing a trade date with a
 * total asset string.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse

class NewTradeAssetHisResp : BaseResponse<List<NewTradeAssetHisResp.Datum>>() {
    data class Datum(
        val totalAsset: String,
        val tradeDate: String,
    )
}
