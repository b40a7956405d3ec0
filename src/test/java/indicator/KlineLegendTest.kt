/*
 * Checks K-line indicator classes from the outside: the legend each builds from one bar, the
 * colour a candle is drawn in, and the maximum and minimum a pane reports. MA periods are set on
 * the shared ThemeHolder and applied with refresh before the legend is built.
 */
package indicator

import app.chart.view.LineStyle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.indicator.sar.DmiValue
import app.indicator.sar.DoubleArrayHolder
import app.indicator.sar.KdjValue
import base.MainChartIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import cn.belnorex.quote.detail.data.KlineModel
import com.jalravex.chart.model.CandleItem
import indicator2.KlineEmaIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The legends the K-line panes show above each indicator, and the value range each pane spans. */
@RunWith(RobolectricTestRunner::class)
class KlineLegendTest {

    @Test
    fun maLegendListsActivePeriodsInTheirLineColoursWithDashesForMissingValues() {
        ThemeHolder.theme.klineMaPeriods = arrayOf(5, 10, -1, 30, 60, 120)
        KlineEmaIndicator.refresh()
        // Values pair with the periods by position: 12.0 under 5 shows 12.000, NaN under 10 and
        // 0.0 under 30 both show --, the 0.0 in the -1 slot is skipped, and 1.0005 under 120
        // rounds to 1.001.
        val bar = KlineModel().apply { ma = DoubleArrayHolder(doubleArrayOf(12.0, Double.NaN, 0.0, 0.0, 14.25, 1.0005)) }

        val legend = MaIndicator().getTooltipText(bar)

        assertEquals(" MA5:12.000MA10:--MA30:--MA60:14.250MA120:1.001", legend.toString())
        // The earliest span is MA5's: it starts after the leading space at 1, ends where
        // MA5:12.000 ends, and carries the first MA colour.
        val first = legend.getSpans(0, legend.length, LineStyle::class.java).minByOrNull { legend.getSpanStart(it) }!!
        assertEquals(ThemeHolder.theme.maColors[0], first.foregroundColor)
        assertEquals(1, legend.getSpanStart(first))
        assertEquals(" MA5:12.000".length, legend.getSpanEnd(first))
    }

    @Test
    fun aRisingCandleIsDrawnInTheUpColour() {
        val colours = mutableListOf<Int>()
        val canvas = object : Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            // Only non-empty paths are recorded, so the assertion counts just the paths the
            // renderer actually draws.
            override fun drawPath(path: Path, paint: Paint) { if (!path.isEmpty) colours += paint.color }
        }
        // Close 2 above open 1 makes the candle rising, so both recorded paths are expected in
        // upColor.
        CandleRenderer(0).apply { update(true, 0f, KlineModel().apply { open = 1f; close = 2f; high = 3f; low = 1f }, 3f, 1f) }.draw(canvas)
        assertEquals(listOf(ThemeHolder.theme.upColor, ThemeHolder.theme.upColor), colours)
    }

    @Test
    fun dmiLegendListsItsFourLines() {
        val bar = KlineModel().apply { dmi = DmiValue().apply { pdi = 1f; mdi = 2f; adx = 3f; adxr = 4.5f } }
        // Only the text after the first close parenthesis and two spaces is compared, leaving the
        // legend's heading out.
        assertEquals("PDI:1.000  MDI:2.000  ADX:3.000  ADXR:4.500  ", DmiIndicator().getTooltipText(bar).toString().substringAfter(")  "))
    }

    @Test
    fun aLineWithoutItsMaValueIsLeftOutOfTheDrawing() {
        val bar = KlineModel().apply { ma = DoubleArrayHolder(doubleArrayOf(12.0, 13.0, 14.0)) }   // three MA periods
        assertTrue(MaIndicator.ma3Value(bar).isNaN())
    }

    @Test
    fun aPaneSpansItsHighestAndLowestLineSoNoneIsClipped() {
        val bar = KlineModel().apply { high = 12f; low = 9f; kdj = KdjValue().apply { k = 80.0; d = 50.0; j = 110.0 } }

        val kdj = KdjIndicator()
        assertEquals(110f, kdj.getMaxValue(bar), 0f)
        assertEquals(50f, kdj.getMinValue(bar), 0f)

        val main = MainChartIndicator().apply {
            indicators["KDJ"] = kdj
            indicators["HIGH"] = TimeLineIndicator<CandleItem>({ it.iHigh() }, { Paint() })
        }
        assertEquals(110f, main.getMaxValue(bar), 0f)
        // The main pane takes the widest span of its indicators: max(110, 12) is 110 from J, and
        // min(50, 12) is 12 from the HIGH line.
        assertEquals(12f, main.getMinValue(bar), 0f)
    }

    @Test
    fun volumeIsShownInTheLargestUnitItReaches() {
        val volume = VolumeIndicator(RuntimeEnvironment.getApplication())

        // Worked: 123456789 is 1.235 in the hundred-million unit, 12345 is 1.235 in the
        // ten-thousand unit, 999 stays unscaled, and zero or NaN gives --.
        assertEquals("1.235unitHundredMillion", volume.formatValue(123456789.0))
        assertEquals("1.235unitTenThousand", volume.formatValue(12345.0))
        assertEquals("999.000", volume.formatValue(999.0))
        assertEquals("--", volume.formatValue(0.0))
        assertEquals("--", volume.formatValue(Double.NaN))
    }
}
