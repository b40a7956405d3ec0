package cn.belnorex.market.business

import jobs.JobRig
import market.model.StockSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the margin-eligible stocks are listed with their price, change and pledge ratio, best change first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class MarginStocksJobTest {
    @Test
    fun marginStocksWithQuotes() {
        JobRig.start()
        val model = MarginStockViewModel()
        model.loadMarginQuotes(1, 1, false)
        val items = JobRig.await { model.listState.value }.third.map { it as StockSummary }
        assertEquals(listOf("AAPL.US", "00700.HK", "09988.HK"), items.map { it.stockCode })
        assertEquals(listOf("189.30", "320.40", "82.15"), items.map { it.lastPrice })
        assertEquals(listOf("0.0096", "0.0075", "-0.0102"), items.map { it.changeRatio })
        assertEquals("70.00%", items[1].mortgageRate)
        // Loading more asks for page 2, past the three stocks: the list ends instead of repeating page 1.
        model.loadMarginQuotes(2, 1, true)
        val more = JobRig.await { model.listState.value?.takeIf { it.first } }
        assertEquals(true to emptyList<Any>(), more.second to more.third)
    }
}
