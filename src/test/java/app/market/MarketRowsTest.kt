/*
 * Tests MarketMapper's two row converters under Robolectric. buildStockItems turns each positional
 * string list into a stock item, and toIndustryRows turns each into an industry row, each with a
 * colour type taken from its change column. The second test also calls each industry row's colour
 * getter with the application context and compares the result with StockColorHelper's colour for
 * the same sign.
 */
package app.market

import cn.belnorex.middleware.manager.StockColorHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The market sheet's hot lists: quote rows become stock items coloured by the sign of their change. */
@RunWith(RobolectricTestRunner::class)
class MarketRowsTest {

    @Test
    fun hotListRowsBecomeItemsColouredUpOnlyForARise() {
        val rows = listOf(
            listOf("00700.HK", "Tencent", "320.5", "1.20", "", "1", "", "", "0"),
            listOf("09988.HK", "Alibaba", "80.1", "-0.50", "", "1", "", "", "1"),
            listOf("03690.HK", "Meituan", "120", "0.00", "", "1", "", "", "0"),
        )

        val items = MarketMapper.buildStockItems("hk", rows)!!

        // The third row's change is 0.00 and still maps to -1, so only a strictly positive change
        // gets 1; these asserts show no separate value for a flat change.
        assertEquals(listOf(1, -1, -1), items.map { it.colorType })
        with(items[1]) {
            assertEquals("Alibaba", stockName)
            assertEquals("09988.HK", stockCode)
            assertEquals("80.1", lastPrice)
            assertEquals("-0.50", rate)
            assertEquals("1", delay)
            assertEquals("hk", sector)
        }
    }

    @Test
    fun industryRowsAreColouredByTheSignOfTheirChange() {
        val context = RuntimeEnvironment.getApplication()
        val rows = listOf(
            listOf("BK1001", "Internet", "0.0125", "Tencent", "00700.HK", "0.012", "320.5", "1"),
            listOf("BK1002", "Retail", "-0.0075", "Meituan", "03690.HK", "-0.005", "120", "1"),
        )

        val items = MarketMapper.toIndustryRows("hk", "indu", rows)!!

        assertEquals(listOf(1, -1), items.map { it.colorType })
        assertEquals(
            listOf(StockColorHelper.getChangeColorInt(context, 1), StockColorHelper.getChangeColorInt(context, -1)),
            items.map { it.rateColorResGetter(context) }
        )
    }
}
