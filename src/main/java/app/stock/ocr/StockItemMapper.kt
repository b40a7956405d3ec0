/*
 * Converts each verify response item into a StockBasicModel, keeping the input order and replacing
 * null fields with empty strings.
 */
package app.stock.ocr

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.search.StockVerifyResponse
import cn.belnorex.middleware.model.StockBasicModel
import io.reactivex.rxjava3.functions.Function

object StockItemMapper : Function<List<StockVerifyResponse.ItemData>, MutableList<StockBasicModel>> {
    override fun apply(result: List<StockVerifyResponse.ItemData>): MutableList<StockBasicModel> {
        val stocks = mutableListOf<StockBasicModel>()
        for (item in result) {
            // The stock name fills only the slot for the current locale, as reported by
            // LocaleUtils, and the other name slots are empty; if none of the three checks
            // matches, every name is empty.
            stocks.add(
                StockBasicModel(
                    item.marketCode.orEmpty(),
                    item.stockCode.orEmpty(),
                    item.stockType.orEmpty(),
                    if (LocaleUtils.isSimplified()) item.stockName.orEmpty() else "",
                    if (LocaleUtils.isTraditional()) item.stockName.orEmpty() else "",
                    if (LocaleUtils.isEnglish()) item.stockName.orEmpty() else ""
                )
            )
        }
        return stocks
    }
}
