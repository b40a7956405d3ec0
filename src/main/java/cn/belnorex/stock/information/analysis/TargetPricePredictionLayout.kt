/*
 * Shows analyst target price forecasts (highest, lowest, average) and the current price on a
 * MultiIndicator. setPrice parses each string field to a Double and puts the results into the
 * indicator data. A missing or unparsable field becomes null, and a null price leaves the
 * indicator unchanged.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.chart.view.MultiIndicator
import app.res.ResourceIds
import app.res.ViewIds
import app.skin.view.SkinLinearLayout
import util.toDoubleOrDefault

class TargetPricePredictionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : SkinLinearLayout(context, attrs, defStyleAttr) {

    private var indicator: MultiIndicator

    init {
        orientation = VERTICAL
        val contentView = inflate(context, ResourceIds.stock_layout_target_price_prediction, this)
        indicator = contentView.findViewById(ViewIds.multi_indicator)
    }

    private fun parseNumber(source: String): Double? {
        // NaN marks a failed parse and is turned into null; e.g. "12.5" gives 12.5, while "" or
        // "abc" gives null.
        val result = source.toDoubleOrDefault(Double.NaN)
        if (result.isNaN()) return null
        return result
    }

    fun setPrice(price: AnalysisInfoResponse.Price?) {
        if (price == null) return
        Logs.wtf("TargetPricePredictionLayout set price")
        val indicatorData = MultiIndicator.IndicatorData.IndicatorDataBuilder.create()
            .setValue1(parseNumber(price.max ?: "")) // 最高预测值
            .setValue0(parseNumber(price.min ?: "")) // 最低预测值
            .setValue3(parseNumber(price.average ?: "")) // 平均预测值
            .setValue2(parseNumber(price.current ?: "")) // 当前股价
            .build()
        indicator.setData(indicatorData)
    }
}
