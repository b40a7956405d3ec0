/*
 * Composite for average-candle items on layer 5. It formats values with the pattern 0.000 and
 * supplies no tooltip.
 */
package base

import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import com.jalravex.chart.model.AverageCandleItem

class PriceIndicator : CompositeIndicator<AverageCandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun getLayer(): Int {
        return 5
    }

    override fun formatValue(value: Double): String? {
        return formatter.format(value)
    }

    override fun getTooltipText(minute: AverageCandleItem): SpannableStringBuilder? {
        return null
    }

}
