package cn.belnorex.market.va.viewmodel

import android.widget.TextView
import androidx.activity.ComponentActivity
import app.common.ServerConfig
import app.market.MarketSubscriptions
import cn.belnorex.market.va.data.RankSortDirection
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.model.Result
import cn.belnorex.va.detail.CryptoDetailActivity
import cn.belnorex.va.detail.viewmodel.CryptoDetailViewModel
import cn.belnorex.va.detail.viewmodel.CryptoGraphViewModel
import com.elmeto.nettylib.IpAddress
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.VANettyBusinessHandler
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.VaPushPacket
import crypto.detail.BaseCryptoInfo
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInState

/**
 * Job 18: the coin gainers are listed from the VA quote server, a price move pushed on the VA channel reorders
 * them, and a coin's detail shows its quote and its change over time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class VARankingsJobTest {
    @Test
    fun gainersAreListedAndFollowThePush() {
        JobRig.start()
        val model = VARankingsViewModel()
        model.refreshRankings(RankSortField.CHANGE_PCT, RankSortField.CHANGE_PCT.field, RankSortDirection.DESC)
        val listed = JobRig.await { (model.rankingsLiveData.value as? Result.Success)?.data }
        assertEquals(listOf("SOLUSD.VA", "BTCUSD.VA", "ETHUSD.VA"), listed.map { it.assetId })
        assertEquals("0.0911", listed[0].rankValue)

        // The VA channel as PushConnectionManager opens it, the gainers as VARankingsFragment subscribes them.
        var state: VANettyBusinessHandler.BusinessState? = null
        val va = ServerConfig.getVaAddress()
        NettyClientManager.getNettyManager().buildVAConnect(
            va, "", IpAddress(ServerConfig.getVaHost(), ServerConfig.getVaPort()), VaPushPacket.VaResPacket.getDefaultInstance(),
            object : VANettyBusinessHandler.BusinessStateChangeListener {
                override fun onBusinessStateChanged(newState: VANettyBusinessHandler.BusinessState) { state = newState }
            })
        NettyClientManager.getNettyManager().connect(va)
        JobRig.await { state?.takeIf { it == VANettyBusinessHandler.BusinessState.Running } }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SubscribeManager.register(screen, VASubscribeIds.VA_RANKING_CHG_UP.vaSubscribeId) { model.onSubscribeData(it) }
        MarketSubscriptions.subscribeVaIds(screen, model.getSubscribeIds(RankSortField.CHANGE_PCT, RankSortDirection.DESC))

        StandInState.tick("ETHUSD.VA", "2600.00")
        val pushed = JobRig.await { model.rankingsLiveData.value?.data?.takeIf { it.firstOrNull()?.assetId == "ETHUSD.VA" } }
        assertEquals(listOf("ETHUSD.VA", "SOLUSD.VA", "BTCUSD.VA"), pushed.map { it.assetId })
        assertEquals("0.1304", pushed[0].rankValue)
        NettyClientManager.getNettyManager().disconnect(va, true)

        // The top coin's detail: its quote and its change over time.
        val detail = CryptoDetailViewModel()
        detail.updateBaseInfo(BaseCryptoInfo("BTCUSD.VA", "Coin BTC"))
        val quote = JobRig.await { detail.cryptoLiveData.value?.takeIf { it.price != null } }
        assertEquals(listOf("43000.50", "0.0238"), listOf(quote.price, quote.changepct))
        val history = JobRig.await { detail.historyItems.value?.takeIf { it[0].chPct != "--" } }
        assertEquals(listOf("0.0238", "0.0750", "0.1622", "0.4334", "0.5357", "1.6061"), history.map { it.chPct })

        // The coin's chart: the day K-line as CryptoGraphFragment loads it (today's bar, the only day the stand-in keeps).
        val graph = CryptoGraphViewModel()
        graph.loadGraph(screen, "BTCUSD.VA", 0, "2", 0, true, null)
        val bars = JobRig.await { graph.kLineLiveData.value?.listData?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(42100.0, 43500.0, 41800.0, 43000.5), bars.last().run { listOf(open, highest, lowest, close) })
    }

    @Test
    fun coinDetailOpensByItsRouteAndShowsTheQuote() {
        JobRig.start()
        ChartStyleHelper.initChartConfig()   // the chart settings, as the app's start (AppInitializer.initApp) sets them
        // As a watchlist or search row opens a coin: the route /belnorex_va/CryptoDetailActivity.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.openCryptoDetail(host, "BTCUSD.VA", "Coin BTC", "201")
        val intent = JobRig.await { shadowOf(host).nextStartedActivity }
        assertEquals(CryptoDetailActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(CryptoDetailActivity::class.java, intent).setup().get()
        val price = JobRig.await {
            page.findViewById<TextView>(cn.belnorex.supery.R.id.tv_stock_price)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("43000.50", price)
    }

    /** A coin's depth map with sell orders but no buy orders labels its axis: nothing on the buy side, the farthest sell at the right. */
    @Test
    fun depthMapWithoutBuyOrders() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val map = cn.belnorex.va.detail.graph.view.VADepthMapView(host, null)
        map.setBidAskData("43000.50", listOf(bidask.BidAskQueue("43000.60", "2", 1), bidask.BidAskQueue("43000.70", "3", 1)))
        val axis = map.findViewById<cn.belnorex.va.detail.graph.view.VADepthMapChart>(res.ViewIds.dm_chart).xAxis.valueFormatter
        assertEquals(listOf("", "43,000.70"), listOf(axis.getFormattedValue(0f), axis.getFormattedValue(78f)))
    }

    /** The rankings screen hosts its rankings in its container, and the gainers chosen there list the coins. */
    @Test
    fun rankingsScreenListsTheGainers() {
        JobRig.start()
        val screen = Robolectric.buildActivity(cn.belnorex.market.va.view.VARankingActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(app.res2.ViewIds.rankChangeUp).performClick()
        val names = JobRig.await {
            fun texts(v: android.view.View): List<String> = (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
                ?: listOfNotNull((v as? TextView)?.takeIf { it.id == app.res2.ViewIds.tv_name }?.text?.toString())
            texts(screen.window.decorView).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Coin SOL", "Coin BTC", "Coin ETH"), names)
    }

    /** Away from the chart tab the coin page's subtitle shows the price, the change and the ratio. */
    @Test
    fun coinSubtitleAwayFromTheChart() {
        JobRig.start()
        ChartStyleHelper.initChartConfig()
        val page = Robolectric.buildActivity(CryptoDetailActivity::class.java, android.content.Intent().putExtra("asset_id", "BTCUSD.VA")
            .putExtra("asset_name", "Coin BTC").putExtra("stock_type", "201")).setup().get()
        JobRig.await { page.findViewById<TextView>(cn.belnorex.supery.R.id.tv_stock_price)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        page.binding.tabLayout.getTabAt(1)!!.select()
        val subtitle = page.findViewById<TextView>(app.resources.ResourceIds.tvSubTitle).text.toString()
        assertEquals(listOf("43000.50", "+1000.50", "+2.38%"), subtitle.split(" ").filter { it.isNotEmpty() })
    }
}
