/*
 * Wraps one stock detail response data object together with its push flag.
 */
package app.stock.data

import cn.belnorex.data.network.entity.stock.StockDetailResponse

class StockDetailState(
    val response: StockDetailResponse.Data,
    //是否推送
    val isPushing: Boolean
)
