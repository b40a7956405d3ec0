package cn.belnorex.stock.viewmodel

import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 14: the stock page asks the quote of a HK stock; the head shows price and change, the handicap its levels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockQuoteJobTest {
    @Test
    fun quoteAndHandicap() {
        JobRig.start()
        val stock = BaseStockInfo("HK", "Instrument 700", "00700.HK", "60")
        val detail = StockDetailViewModel().apply { stockInfo.value = stock }
        val page = StockViewModel()
        page.getQuot(RuntimeEnvironment.getApplication(), stock, detail)
        val quote = JobRig.await { page.getQuote().value }
        assertEquals(listOf("00700.HK", "320.40", "2.40"), listOf(quote.assetId, quote.price, quote.change))
        val book = JobRig.await { detail.stockData.value }
        assertEquals(listOf("320.20", "18200", "320.60", "18200", "318.40", "1800"),
            listOf(book.bid1, book.bidqty1, book.ask1, book.askqty1, book.bid10, book.bidqty10))
    }
}
