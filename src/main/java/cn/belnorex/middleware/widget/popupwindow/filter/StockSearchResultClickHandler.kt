/*
 * Logs the chosen result's stock and market codes, then passes it to the popup window's
 * onStockSelected. An instance serves as the click callback for a StockSearchResult.
 */
package cn.belnorex.middleware.widget.popupwindow.filter

import cn.belnorex.logger.Logs
import search.StockSearchResult

internal class StockSearchResultClickHandler(
    private val popupWindow: SelectStockPopupWindow,
) : (StockSearchResult) -> Unit {
    override fun invoke(it: StockSearchResult) {
        Logs.info(
            "click stock search result itemView, filter orders by stock name, " +
                "stockCode = ${it.stockCode}, marketCode = ${it.marketCode}"
        )
        popupWindow.onStockSelected(it)
    }
}
