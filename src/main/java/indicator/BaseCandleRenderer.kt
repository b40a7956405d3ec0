/*
 * Shared base for the main-chart candle renderers. It provides a factory keyed by a style code, a
 * three-decimal formatter and a visibility flag. Its default value range comes from each candle's
 * low and high, which subclasses may override. It returns no tooltip, so the candle series adds no
 * legend text.
 */
package indicator

import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import base.Indicator
import com.jalravex.chart.model.CandleItem

abstract class BaseCandleRenderer : Indicator<CandleItem> {
    val formatter = NumberFormatter("0.000", 3)

    companion object {
        // 4: open/high/low/close bars, 5: line of closing prices
        fun create(mCandleStyle: Int): Indicator<CandleItem> {
            return when (mCandleStyle) {
                4 -> {
                    BarCandleRenderer()
                }
                5 -> {
                    LineCandleRenderer()
                }
                else -> {
                    // Every other code, including unknown ones, goes to CandleRenderer with the
                    // code passed through unchanged.
                    CandleRenderer(mCandleStyle)
                }
            }
        }
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder? {
        return null
    }

    override fun getMinValue(kline: CandleItem): Float {
        return kline.iLow()
    }

    override fun formatValue(value: Double): String = formatter.format(value)

    /**
     * Returns layer 5, whereas the overlay indicators in this package return 1 or 2.
     */
    override fun getLayer(): Int = 5

    override fun getMaxValue(kline: CandleItem): Float {
        return kline.iHigh()
    }

    private var visible = true

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}
