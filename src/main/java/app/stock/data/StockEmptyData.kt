package app.stock.data

import cn.belnorex.data.network.entity.stock.StockDetailResponse

/**
 * Stock detail data with every field empty: what the child pages of the stock page get before
 * the detail of a newly chosen market type has loaded.
 */
class StockEmptyData : StockDetailResponse.Data(
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null,
    null
)
