package cn.belnorex.market.business

import androidx.lifecycle.SavedStateHandle
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.viewmodel.NewRankListViewModel
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: the leaderboard of all HK stocks lists them with price and change, best change first, in one page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockRankJobTest {
    @Test
    fun hkLeaderBoard() {
        JobRig.start()
        val model = StockRankViewModel(SavedStateHandle())
        model.queryStockRank("hk", "", "hk", "1", 1, 1, "stks")
        val (end, items) = JobRig.await { model.stockRank.value }
        val rows = items.map { it as MarketTabStockItemModel }
        assertEquals(listOf("02318.HK", "00700.HK", "09988.HK"), rows.map { it.stockCode })
        assertEquals(listOf("44.60", "320.40", "82.15"), rows.map { it.lastPrice })
        assertEquals(listOf("0.0113", "0.0075", "-0.0102"), rows.map { it.rate })
        assertEquals(true, end)
    }

    /** The market page's rank list (MarketRankActivity's pages): the stocks with their quotes, by change %. */
    @Test
    fun rankListWithQuotes() {
        JobRig.start()
        val model = NewRankListViewModel()
        model.refreshRankStock("10", RankModule.RANKING, 10, 1, null)
        val rows = (JobRig.await { model.stockResult.value } as Result.Success).data as List<*>
        assertEquals(listOf("02318.HK" to "44.60", "00700.HK" to "320.40", "09988.HK" to "82.15"), rows.map { (it as StockData).run { assetId to price } })
    }

    /** The AH list (opened from the Stock Connect page): each pair's H and A quotes and the A share's premium. */
    @Test
    fun ahListShowsThePairs() {
        JobRig.start()
        val screen = org.robolectric.Robolectric.buildActivity(cn.belnorex.quote.rank.activity.AHRankActivity::class.java).setup().get()
        val premium = JobRig.await { screen.findViewById<android.widget.TextView>(cn.belnorex.supery.R.id.tvPremiumRate)?.text?.toString() }
        assertEquals("+16.62%", premium)
    }
}
