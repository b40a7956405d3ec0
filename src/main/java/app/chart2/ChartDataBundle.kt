/*
 * Holds the TimesEntity items of a chart series and works out the price span and previous close
 * that renderers use to map prices to y.
 */
package app.chart2

import chart.SeriesBase
import cn.belnorex.graph.entity.TimesEntity
import numeric.MathUtils2

class ChartDataBundle : SeriesBase<TimesEntity>() {
    var minPrice = 0f
    var maxPrice = 0f
    var maxPointNumber = 332 // 最大显示点数
    var preClose: Float = 0f

    /**
     * Returns false and leaves the fields unchanged when no item has a positive lastPrice.
     * Otherwise items with lastPrice <= 0 are left out of the range.
     */
    fun computeRange(): Boolean {
        val validItems = items.filter { it.lastPrice > 0 }
        if (validItems.isNullOrEmpty()) {
            return false
        }
        val firstItem = validItems[0]
        // The previous close is inferred from the first valid item, e.g. lastPrice 10.5 with
        // changeValue 0.5 gives 10.0.
        preClose = firstItem.lastPrice - firstItem.changeValue
        // 1.计算价格范围
        minPrice = firstItem.lastPrice
        maxPrice = firstItem.lastPrice
        validItems.forEachIndexed { _, data ->
            minPrice = MathUtils2.min(minPrice, data.lastPrice)
            maxPrice = MathUtils2.max(maxPrice, data.lastPrice)
        }
        return true
    }
}
