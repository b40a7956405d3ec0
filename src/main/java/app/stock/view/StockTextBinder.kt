/*
 * Extension functions write a StockData's change or change percentage into a TextView, optionally
 * coloring it; the color always comes from changePct, even for the change text.
 */
package app.stock.view

import android.widget.TextView
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper

fun StockData.bindChange(
    textView: TextView,
    withColor: Boolean
) {
    // A null or non-numeric change counts as 0, so it gets no plus sign: "1.5" shows "+1.5", while
    // "-0.3" and "0" show unchanged.
    val changeValue = change?.toFloatOrNull() ?: 0f
    textView.text = if (changeValue > 0f) {
        "+$change"
    } else {
        change
    }
    if (withColor) {
        bindChangeColor(textView)
    }
}

fun StockData.bindChangePct(
    textView: TextView,
    withColor: Boolean
) {
    textView.text = NumberFormatUtils.formatChangeRatioStringSigned(changePct, true)
    if (withColor) {
        bindChangeColor(textView)
    }
}

fun StockData.bindChangeColor(
    textView: TextView
) {
    // A null or unparsable changePct is colored as 0.0.
    val value = changePct?.toDoubleOrNull() ?: 0.0
    textView.setTextColor(StockColorHelper.getDoubleChangeColor(textView.context, value))
}
