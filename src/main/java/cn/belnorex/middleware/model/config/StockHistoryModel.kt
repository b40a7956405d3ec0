/*
 * Maps a possibly null history config response to three link strings, each becoming empty when the
 * response or its field is null.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockHistoryResponse

class StockHistoryModel(item: StockHistoryResponse?) {
    val stockHistoryUrl: String = item?.stockHistoryUrl.orEmpty() // H5_股票-历史详情页链接
    val moneyHistoryUrl: String = item?.moneyHistoryUrl.orEmpty() // H5_股票-资金历史链接
    val stockIpoHistoryUrl: String = item?.stockIpoHistoryUrl.orEmpty() // H5_新股-历史详情页链接
}
