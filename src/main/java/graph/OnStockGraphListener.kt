package graph

import cn.belnorex.graph.helper.KLineHelper

/**
 * What the stock page's graph asks of the page: a K line page, more trade details, a reload.
 */
interface OnStockGraphListener {

    fun requestKLine(startTime: Int, timeInterval: Int, aggregation: String?, helper: KLineHelper, isTimeKline: Boolean)

    fun requestTradeDetailData(startNine: Int, isMin: Boolean)

    fun request()
}
