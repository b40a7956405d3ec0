package cn.belnorex.search.search.business

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import cn.belnorex.middleware.widget.QuotTipLayout
import cn.belnorex.search.hotstock.HotStockFragment
import cn.belnorex.search.hotstock.adapter.HotRankListAdapter
import org.robolectric.Robolectric
import cn.belnorex.middleware.model.Status
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import search.BrandSearchCompanyItemModel
import search.BrandSearchRelatedItemModel
import search.FundSearchItemModel
import search.StockBasicInfoModel
import search.StockSearchItemModel

/** Job 21: a keyword finds the matching stocks, funds and brands (with their company's stock). */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class SearchJobTest {
    @Test
    fun searchStocksFundsBrands() {
        JobRig.start()
        val stocks = StockSearchViewModel()
        stocks.searchStock("instrument a")
        val found = JobRig.await { stocks.history.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("AAPL.US"), found.map { (it as StockSearchItemModel).stockCode })

        val funds = FundSearchViewModel()
        funds.searchFund(10, "fund")
        val fundRows = JobRig.await { funds.fundsLive.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("HK0000123456.FUND", "LU0000654321.FUND", 2), fundRows.map { (it as? FundSearchItemModel)?.fundInfo?.productId ?: it })

        val brands = BrandSearchViewModel(SavedStateHandle())
        brands.search("messenger")
        val (related, companies) = JobRig.await { brands.getResult().value?.takeIf { it.first.isNotEmpty() } }
        assertEquals(listOf("Chat Messenger"), related.filterIsInstance<BrandSearchRelatedItemModel>().map { it.brandName })
        assertEquals(listOf("00700"), companies.filterIsInstance<BrandSearchCompanyItemModel>().map { it.stockCode })
        // The input cleared while a search still runs: that search's hits do not come back over the cleared result.
        brands.search("chat"); brands.search("")
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(Pair(emptyList<Any>(), emptyList<Any>()), brands.getResult().value)

        val hot = kotlinx.coroutines.runBlocking { cn.belnorex.data.network.repository.StockRepository.getHotRankList() }
        assertEquals(listOf("00700.HK", "09988.HK", "02318.HK"), hot.first { "hk" in it }.getValue("hk").map { it.assetId })
    }

    /** The watchlist's add search records each tapped stock: two taps keep both, the newest first. */
    @Test
    fun twoRecordedStocksStayInTheSearchRecord() {
        JobRig.start()
        val custom = StockSearchCustomViewModel("1")
        custom.searchStock("instrument", "1")
        val rows = JobRig.await { custom.customList.value?.filterIsInstance<StockBasicInfoModel>()?.takeIf { it.size >= 2 } }
        fun stored() = StockSearchCustomViewModel("1").searchResults.let { r -> JobRig.await { r.value } }.map { it.stockCode }
        custom.recordSearchResult(rows[0])
        JobRig.await { stored().takeIf { it.isNotEmpty() } }
        custom.recordSearchResult(rows[1])
        val record = JobRig.await { stored().takeIf { it.first() == rows[1].stockCode } }
        assertEquals(listOf(rows[1].stockCode, rows[0].stockCode), record)
    }

    /** The fund list's search sends its query map as the JSON body of the fund service and lists the name matches. */
    @Test
    fun fundListSearchListsTheMatchingFunds() {
        JobRig.start()
        val more = FundMoreViewModel()
        more.queryFund("fund", 0, 0, emptyMap(), false)
        assertEquals(Status.Success, JobRig.await { more.status.value?.takeIf { it != Status.Loading } })
        assertEquals(listOf("HK0000123456.FUND", "LU0000654321.FUND", 2), more.result.value!!.list.map { (it as? FundSearchItemModel)?.fundInfo?.productId ?: it })
    }

    /** The hot stock page's refresh sets the disclaimer on its footer: the default one has no tips, so the tips and their divider are hidden. */
    @Test
    fun hotStockFooterTakesTheDisclaimer() {
        JobRig.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = HotStockFragment.newInstance("HK")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val ranks = HotStockFragment::class.java.getDeclaredField("rankAdapter").apply { isAccessible = true }.get(page) as HotRankListAdapter
        val tip = JobRig.await { ranks.footerLayout?.getChildAt(0) as? QuotTipLayout }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(app.resources.ResourceIds.hkTipText, app.resources.ResourceIds.quotTipDivider,
            app.resources.ResourceIds.usTipText).map { tip.findViewById<View>(it).visibility })
    }
}
