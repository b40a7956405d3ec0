/*
 * Shows the current stock code in the top bar, or a hint-styled search prompt when no code is set.
 * Any tap on that text calls the supplied search action.
 */
package app.stock.callback

import android.view.View
import android.widget.TextView
import app.resources2.ColorRes3
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel

// 顶部股票名称
internal class StockNameHeader(view: View, private val searchClickAction: () -> Unit) {
    private val context = view.context
    private val stockNameView = view.findViewById<TextView>(ViewIds.tv_stock_search)

    init {
        stockNameView.setOnClickListener {
            onSearchClicked(it)
        }
    }

    private fun onSearchClicked(view: View) {
        searchClickAction.invoke()
    }

    fun bindStockName(stockAndSymbol: TransactionStockBasicInfoModel?) {
        val stockCodeWithSymbol = stockAndSymbol?.stockCode.orEmpty()
        // Both an empty code and the "--" placeholder count as no stock and show the hint.
        if (stockCodeWithSymbol.isEmpty() || stockCodeWithSymbol == "--") {
            stockNameView.text = context.getString(StringIds.stock_search_hint)
            stockNameView.setTextAppearance(context, ColorRes3.text_style_title_hint)
        } else {
            val stockType = stockAndSymbol?.stockType.orEmpty()
            // For types that isType201 accepts, the shown code is the result of getAssetCode;
            // every other type shows the stored code unchanged, in title style.
            val stockCode = if (StockUtils.isType201(StockUtils.parseStockType(stockType))) {
                StockUtils.getAssetCode(stockCodeWithSymbol)
            } else {
                stockCodeWithSymbol
            }

            stockNameView.text = stockCode
            stockNameView.setTextAppearance(context, ColorRes3.text_style_title)
        }
        Logs.debug("update stock name and code, nameCode = $stockCodeWithSymbol")
    }
}
