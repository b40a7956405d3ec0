/*
 * Tests a price alert end to end through the job rig's server. The first test is ordered: it sets
 * the alert through the remind view model, reads it back, and sees it in the personal centre's
 * list view model and list page. It then deletes the alert through the repository while that page
 * is paused and checks that both the page and a fresh list query show nothing. The second test
 * logs in and starts the push connections, then checks that the alert page's quote subscription
 * follows its lifecycle: it is held while resumed, released on stop and taken again on restart.
 */
package cn.belnorex.stock.viewmodel

import android.content.Intent
import app.bootstrap.PushConnectionManager
import cn.belnorex.stock.view.StockRemindActivity
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.PushPacket
import jobs.loginAs
import org.robolectric.RuntimeEnvironment
import app.stock.remind.NumericInputItem
import app.stock.remind.SelectInputItem
import app.stock.remind.ValueItem
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.model.StockPriceAlertViewModel
import cn.belnorex.mine.view.StockPriceAlertActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import jobs.JobRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 16: a price alert is set on the alert page, shows in the alert list and the stock's alert, and is removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockAlertsJobTest {
    @Test
    fun setListRemove() {
        JobRig.start()
        val remind = StockRemindViewModel(RuntimeEnvironment.getApplication())
        // Builds a numeric input with one key as both its id and label, an on flag and a value.
        val field = { key: String, on: Int, v: String -> NumericInputItem("", key, key, 0, item = ValueItem(on, v)) }
        // Sets the high price 330.000 on, the low price 300.000 off, the key "u" to 5 on, the key
        // "d" empty and off, and "times" to 2.
        remind.updateStockRemind("hk", "00700.HK",
            listOf(field("h", 1, "330.000"), field("l", 0, "300.000"), field("u", 1, "5"), field("d", 0, ""),
                SelectInputItem("", key = "times", item = 2)))
        assertEquals(Status.Success, JobRig.await { remind.remindStatus.value })

        remind.queryStockRemind("hk", "00700.HK")
        // Reading the alert back keeps the high price's value and on state. The low price comes
        // back off and the times as 2.
        val set = JobRig.await { remind.stockRemind.value }.price
        assertEquals(listOf("330.000", "1", "0", "2"), listOf(set.highPrice.value, set.highPrice.open.toString(), set.lowPrice.open.toString(), set.times.toString()))

        val list = StockPriceAlertViewModel()
        list.getAlertList()
        val rows = JobRig.await { list.alertList.value }.data!!
        assertEquals(listOf("00700.HK" to "Instrument 700"), rows.map { it.assetId to it.stockName })
        // Only inputs that were switched on reach the list. The low price of 300.000 was sent
        // switched off, so priceDownTo is null.
        assertEquals(listOf("330.000", null, "5"), listOf(rows[0].priceUpTo, rows[0].priceDownTo, rows[0].changePctUpTo))

        // The personal centre's list page, open below while the alert is removed, shows no row of it when it returns.
        val page = Robolectric.buildActivity(StockPriceAlertActivity::class.java).setup()
        // Waits until the page's list adapter holds exactly n rows.
        val shown = { n: Int -> JobRig.await { page.get().findViewById<RecyclerView>(res.R.id.rvAlert).adapter!!.itemCount.takeIf { it == n } } }
        shown(1)
        // The page is paused before the delete, so the empty list must come from its refresh on
        // resume.
        page.pause()
        runBlocking { StockRepository.deleteStockRemind(StockRemindRequest().apply { params = StockRemindParams("00700.HK") }) }
        page.resume()
        shown(0)
        // The old list is cleared so the wait below sees the new answer and not the stale one.
        list.alertList.value = null
        list.getAlertList()
        assertEquals(0, JobRig.await { list.alertList.value }.data!!.size)
    }

    /** The alert page holds the stock's quote push while shown: stopped it gives it back, resumed it takes it again. */
    @Test
    fun alertPageGivesBackTheQuotePushWhenStopped() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        PushConnectionManager.startConnections()
        val page = Robolectric.buildActivity(StockRemindActivity::class.java, Intent().putExtra("market_code", "HK")
            .putExtra("stock_code", "00700.HK").putExtra("stock_name", "Instrument 700")).setup()
        // Checks whether the realtime quotation function code's subscription set holds the quote
        // subscribe id.
        val held = { SubscribeManager.subscribeFuncCodeListSet[PushPacket.FuncCode.RTQUOTATION_VALUE]?.contains(SubscribeIds.RTQUOTATION.subscribeId) == true }
        // Shown again until the socket is up (a subscription asked before it is dropped).
        JobRig.await { page.pause().resume(); held().takeIf { it } }
        // A stop alone must release the subscription, and a restart through resume must take it
        // again.
        page.pause().stop()
        assertEquals(false, held())
        page.restart().start().resume()
        assertEquals(true, held())
    }
}
