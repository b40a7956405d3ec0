/*
 * Checks each indicator's calculate(list, index) against hand-worked numbers. The bars have open,
 * close and last equal to the given close, high one above it and low one below. Each test sets the
 * theme periods and calls refresh before calculating.
 */
package indicator2

import app.indicator.sar.MacdValue
import chart.indicator2.ThemeHolder
import cn.belnorex.quote.detail.data.KlineModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sqrt

/** MA, MACD, KDJ and BOLL as the K-line charts compute them, bar by bar. */
@RunWith(RobolectricTestRunner::class)
class IndicatorRulesTest {
    private fun bars(vararg closes: Float) = CopyOnWriteArrayList(closes.mapIndexed { i, c ->
        KlineModel().apply { time = i.toLong(); open = c; close = c; last = c; high = c + 1; low = c - 1 }
    })

    @Test
    fun maIsTheMeanOfTheLastNClosesAndOffBeforeAFullWindow() {
        ThemeHolder.theme.klineMaPeriods = arrayOf(5, 10, -1)
        KlineEmaIndicator.refresh()
        val d = bars(10f, 11f, 12f, 13f, 14f, 15f)
        // Index 3 has only four closes for MA5, so it is NaN; index 4 averages 10 to 14 as 12, and
        // index 5 averages 11 to 15 as 13.
        assertTrue(KlineEmaIndicator.calculate(d, 3).values[0].isNaN())
        assertEquals(12.0, KlineEmaIndicator.calculate(d, 4).values[0], 1e-9)
        assertEquals(13.0, KlineEmaIndicator.calculate(d, 5).values[0], 1e-9)
        // The -1 slot yields 0.0, not NaN.
        assertEquals(0.0, KlineEmaIndicator.calculate(d, 5).values[2], 0.0)
    }

    @Test
    fun macdSeedsWithTheCloseThenSmoothsTwoEmas() {
        ThemeHolder.theme.macdPeriods = arrayOf(12, 26, 9)
        MacdIndicator.refresh()
        val d = bars(10f, 12f)
        val first = MacdIndicator.calculate(d, 0)
        assertEquals(10.0, first.ema12, 0.0); assertEquals(0.0, first.macd, 0.0)
        val m: MacdValue = MacdIndicator.calculate(d, 1)
        // With closes 10 then 12 this gives ema12 about 10.3077 and ema26 about 10.1481, so dif is
        // about 0.1595, dea 0.0319 and macd 0.2552.
        val ema12 = 10.0 * 11 / 13 + 12.0 * 2 / 13
        val ema26 = 10.0 * 25 / 27 + 12.0 * 2 / 27
        assertEquals(ema12, m.ema12, 1e-6); assertEquals(ema26, m.ema26, 1e-6)
        assertEquals(ema12 - ema26, m.dif, 1e-6)
        assertEquals((ema12 - ema26) * 2 / 10, m.dea, 1e-6)
        assertEquals(2 * (m.dif - m.dea), m.macd, 1e-9)
    }

    @Test
    fun kdjStartsAt100AndFollowsTheRsv() {
        ThemeHolder.theme.kdjPeriods = arrayOf(9, 3, 3)
        KdjIndicator.refresh()
        val d = bars(10f, 12f)
        val first = KdjIndicator.calculate(d, 0)
        assertEquals(100.0, first.k, 0.0)
        val kdj = KdjIndicator.calculate(d, 1)
        // The window low is 9 (10 minus 1) and the high is 13 (12 plus 1), so rsv is 3/4 of 100,
        // or 75; k is then 91.667, d 97.222 and j 80.556.
        val rsv = (12.0 - 9.0) / (13.0 - 9.0) * 100   // close within the 2-bar high/low range
        assertEquals(rsv, kdj.rsv, 1e-6)
        val k = (100.0 * 2 + rsv) / 3
        val dd = (100.0 * 2 + k) / 3
        assertEquals(k, kdj.k, 1e-6); assertEquals(dd, kdj.d, 1e-6); assertEquals(3 * k - 2 * dd, kdj.j, 1e-6)
    }

    @Test
    fun bollBandsAreMeanPlusMinusTwoPopulationDeviations() {
        ThemeHolder.theme.bollConfig = arrayOf(4, 2)
        BollIndicator.refresh()
        val d = bars(1f, 2f, 3f, 4f, 5f)
        assertTrue(BollIndicator.calculate(d, 2).mid.isNaN())
        assertEquals(2.5f, BollIndicator.calculate(d, 3).mid, 1e-5f)   // closes 1..4, the first full window
        val b = BollIndicator.calculate(d, 4)   // closes 2..5
        // Closes 2 to 5 around 3.5 give squared deviations 2.25, 0.25, 0.25 and 2.25; divided by
        // 4, not 3, that is 1.25, so std is about 1.118 and the bands about 5.736 and 1.264.
        val std = sqrt(((2 - 3.5) * (2 - 3.5) + 0.25 + 0.25 + 2.25) / 4)
        assertEquals(3.5f, b.mid, 1e-5f)
        assertEquals((3.5 + 2 * std).toFloat(), b.upper, 1e-4f)
        assertEquals((3.5 - 2 * std).toFloat(), b.lower, 1e-4f)
    }
}
