package cn.belnorex.market.business

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common.ServerConfig
import app.res2.ViewIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.market.MarketBottomSheetFragment
import cn.belnorex.market.view.viewbinder.ForeignCurrencyItemViewBinder
import cn.belnorex.middleware.manager.MarketInfoManager
import market.model.ValueRow
import cn.belnorex.market.view.HkMarketFragment
import cn.belnorex.watchlist.helper.WatchListSubscription
import com.elmeto.nettylib.IpAddress
import com.elmeto.nettylib.business.netty.NettyBusinessHandler
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.PushPacket
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInState

/**
 * Job 9: the HK market overview lists its indexes with quote and mini chart and the day's rises and falls; an index
 * quote pushed on the quote socket (the app's client, subscribed to the indexes as the app does) updates its row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class MarketOverviewJobTest {
    @Test
    fun hkIndexesUpdatedByPush() {
        JobRig.start()
        val model = HKMarketViewModel()
        model.requestQuote("hk", { throw it }, null)
        val rows = JobRig.await { model.quoteData.value }.indexItems
        assertEquals(listOf("HSI.IDX.HK", "HSCEI.IDX.HK", "HSCCI.IDX.HK", "CES100.IDX.HK", "CES300.IDX.HK"), rows.map { it.stockCode })
        assertEquals(listOf("17250.30", "125.30", "0.0073"), rows[0].stockItemData.run { listOf(stockValue, changeValue, changeRate) })
        assertEquals(5, rows[0].miniK!!.size)
        assertEquals(listOf(2.0, 1.0), JobRig.await { model.stokUpDownsData.value }.run { listOf(upCount, downCount) })
        // The page's rank: the top five of all HK stocks, best change first, as rows of values.
        model.loadAllHkTopFive()
        assertEquals(listOf("02318.HK", "00700.HK", "09988.HK"), JobRig.await { model.hkTopFiveData.value }.map { it.stockCode })

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        SubscribeManager.register(owner, SubscribeIds.MKTIDXALL.subscribeId) { model.updateIndexes(it) }
        var state: NettyBusinessHandler.BusinessState? = null
        NettyClientManager.getNettyManager().buildConnect(ServerConfig.getTcpAddress(), "",
            IpAddress(ServerConfig.getTcpHost(), ServerConfig.getTcpPort()), PushPacket.ResPacket.getDefaultInstance(),
            object : NettyBusinessHandler.BusinessStateChangeListener {
                override fun onBusinessStateChanged(newState: NettyBusinessHandler.BusinessState) { state = newState }
            })
        NettyClientManager.getNettyManager().connect(ServerConfig.getTcpAddress())
        JobRig.await { state?.takeIf { it == NettyBusinessHandler.BusinessState.Running } }
        WatchListSubscription.subscribeMarketIndexes(BaseApp.getAppContext())
        Thread.sleep(300)
        StandInState.tick("HSI.IDX.HK", "17300.00")
        JobRig.await { rows[0].stockItemData.stockValue.takeIf { it == "17300.00" } }
        assertEquals(listOf("175.00", "0.0102"), rows[0].stockItemData.run { listOf(changeValue, changeRate) })
    }

    /** The Stock Connect page: a direction's quota balance (its daily quota less the day's turnover) and top ten. */
    @Test
    fun connectQuotaAndTopTen() {
        JobRig.start()
        val model = HSGTMarketViewModel()
        model.requestQuote("hsgt", { throw it }, null)
        assertEquals("45542299200.00", JobRig.await { model.hk2Quotas.value }.first!!.posAmt)
        val top = JobRig.await { model.topTenTransactions.value }.first { it.marketType == "HK2SH" }
        assertEquals(listOf("600519.SH", "601318.SH"), top.quotaList!!.map { it.assetId })
    }

    /** The HK page, as the market sheet shows it, counts the day's rises and falls on its card. */
    @Test
    fun hkPageCountsRisesAndFalls() {
        JobRig.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HkMarketFragment()).commitNow()
        val counts = JobRig.await {
            listOf(ViewIds.tv_up_count, ViewIds.tv_down_count).map { host.findViewById<TextView>(it)?.text?.toString() ?: return@await null }
        }
        assertEquals(listOf("2", "1"), counts.map { it.substringAfterLast(' ') })
    }

    /** The market sheet's page is subscribed while the sheet is open, not once it is closed, and again when it opens again. */
    @Test
    fun sheetPageSubscribedOnlyWhileOpen() {
        JobRig.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = MarketBottomSheetFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        val page = JobRig.await { sheet.childFragmentManager.fragments.firstOrNull { it is HkMarketFragment } }
        val observers = MarketInfoManager::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(MarketInfoManager) as Set<*>
        sheet.onTabHidden() // the sheet opens (MainActivity's expandMarketSheet)
        assertEquals(true, page in observers)
        sheet.onTabShown() // the sheet closes
        assertEquals(false, page in observers)
        sheet.onTabHidden()
        assertEquals(true, page in observers)
    }

    /** A forex row without a label shows its change rate alike in a new holder and in one that showed a labelled row. */
    @Test
    fun forexRowRestyledWhenReused() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binder = ForeignCurrencyItemViewBinder()
        val plain = ValueRow("USD", "7.1000", "+0.10%", "", 1, "USD/CNY")
        fun bound(vararg rows: ValueRow) = binder.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
            .also { holder -> rows.forEach { binder.onBindViewHolder(holder, it) } }.changeRateView.currentTextColor
        assertEquals(bound(plain), bound(ValueRow("USD", "7.1000", "+0.10%", "+0.0071", 1, "USD/CNY"), plain))
    }
}
