/*
 * Places two limit buys for alice through TradeRepository, one HK and one US. It then reads three
 * views of the day through their view models: today's orders, the daily statement list and the HKD
 * cash flow. Each result is awaited on its LiveData and unwrapped from Result.Success.
 */
package cn.belnorex.trade.business

import androidx.fragment.app.FragmentActivity
import app.asset.model.CapitalDetailItem
import app.asset.model.OrderDetail
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import cn.belnorex.trade.constant.TradeStatue.ORDER_STATUS_FILLED

/** Job 25: the orders page lists today's orders of both markets (the HK one filled), with its name, price and quantity; the daily statements list today's; the HKD cash flow, the buy's payment after the deposit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class TodayOrdersJobTest {
    @Test
    fun placedOrderIsListed() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        // 100 shares at 320.40 cost 32040.00 HKD, which is the payment row in the cash flow below.
        runBlocking { TradeRepository.placeOrder("00700.HK", "", "100", "1", "320.40", "LO", "0", "2", 0L, 0, "0", "") }
        runBlocking { TradeRepository.placeOrder("AAPL.US", "", "10", "1", "189.30", "LO", "0", "2", 0L, 0, "0", "") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = TradeTodayOrderViewModel(activity.application)
        model.queryTodayOrder(activity.supportFragmentManager, 0, Action.InitLoading())
        val orders = (JobRig.await { model.orders.value } as Result.Success).data!!
        // The orders come back HK first, so orders[0] is the filled HK buy checked next.
        assertEquals(listOf("Instrument 700", "Instrument AAPL"), orders.map { it.orderStockName })
        assertEquals(ORDER_STATUS_FILLED, orders[0].orderStatus)
        assertEquals("320.40" to "100", orders[0].orderPrice to orders[0].orderAmount)

        val statements = TradeStatementDetailViewModel()
        statements.requestStatementList(activity, Action.InitLoading(), 1, null, null)
        // single() fails unless exactly one daily statement is listed. Its symbol field holds the
        // current year.
        val daily = JobRig.await { statements.statementList.value as? Result.Success }.data!!.single() as OrderDetail
        assertEquals(java.time.LocalDate.now().year.toString(), daily.symbol)

        val cashFlow = TradeCapitalDetailViewModel()
        cashFlow.requestCapitalDetail(Action.InitLoading(), "HKD", null, null)
        val flows = JobRig.await { cashFlow.capitalDetailResult.value as? Result.Success }.data!!.map { it as CapitalDetailItem }
        // The newest row comes first, and each row is paired with the balance after it: the buy
        // leaves 1000000.00 − 32040.00 = 967960.00, and the deposit leaves 1000000.00. The US buy
        // adds no row to this HKD list.
        assertEquals(listOf("-32040.00" to "967960.00", "1000000.00" to "1000000.00"), flows.map { it.value to it.footerValue })
    }
}
