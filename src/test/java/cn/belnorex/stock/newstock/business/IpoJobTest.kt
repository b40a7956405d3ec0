/*
 * Drives the IPO screens and repositories against the job rig's server and Robolectric views. The
 * first test is one ordered story: read the calendar, fetch the fee and coupons, subscribe, cancel
 * and show the start popup. Each calendar read sees the server state left by the step before it,
 * so its applied quantity goes 0, then 1000, then 0. The other tests build single views or binders
 * directly. They check the price range text, a disabled subscribe button, header-linked scrolling
 * after a reattach, the method named by the confirm dialog, and a remeasure when the timeline gets
 * more dates.
 */
package cn.belnorex.stock.newstock.business

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.model.apply.NewStockInfo
import app.model.apply.StockHeaderModel
import cn.belnorex.data.network.entity.stock.CouponsReq
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView
import cn.belnorex.middleware.widget.TimeProgressView
import cn.belnorex.stock.newstock.viewbinder.ListedItemBinder
import cn.belnorex.stock.newstock.viewbinder.SubscriptionBinder
import cn.belnorex.stock.newstock.widget.IPOOrderConfirmDialog
import cn.belnorex.supery.handler.IpoDialogHandler
import jobs.JobRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import trade.dialog.TradeDialogFactory

/** Job 17: the IPO calendar, the fee and coupons before subscribing, a subscription, its cancel and the method its confirm names, the start popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class IpoJobTest {
    /**
     * Kept RESUMED from the start so observers added through it receive values at once.
     * createUnsafe skips the registry's main-thread checks.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Starts a fresh calendar query on each call and waits for the third part of the observed
     * result, the rows. It is called three times, so every read reflects the server state at that
     * moment.
     */
    private fun calendar(): List<NewStockInfo> {
        val model = SubscriptionViewModel(RuntimeEnvironment.getApplication())
        var rows: List<NewStockInfo>? = null
        model.observePurchasingResult(owner) { rows = it.third }
        model.queryStockCalendarPurchasing()
        return JobRig.await { rows }
    }

    @Test
    fun calendarSubscribeCancelPopup() {
        JobRig.start()
        // Before any subscription the single offer has the range 8.50-9.50 and 0 shares applied.
        assertEquals(listOf("02999.HK 8.50-9.50 0"), calendar().map { "${it.stockCode} ${it.scopeSale} ${it.quantityApply}" })

        // These are the figures shown before subscribing: a fee of 100.00, a minimum amount of
        // 4797.87 and an available balance of 1000000.00.
        val toApply = runBlocking { TradeRepository.gotoApplySub(GotoApplySubRequest().apply { params = GotoApplySubParams("02999.HK", "", "") }) }
        assertEquals(listOf("100.00", "4797.87", "1000000.00"), listOf(toApply.handlingCharge, toApply.minamountSf, toApply.enableBalance))
        // The coupons are asked for with the fee from the step above as the amount. Two come back:
        // C-200 with flag 1 and C-50 with flag 0.
        val coupons = runBlocking { MarketRepository.queryCoupons(CouponsReq(2, toApply.handlingCharge, "0")) }
        assertEquals(listOf("C-200 1", "C-50 0"), coupons.single().list!!.map { "${it.id} ${it.flag}" })

        // Subscribes 1000 shares with the same fee, so the next checks show what the subscription
        // changed.
        val applied = runBlocking {
            TradeRepository.applySub(ApplySubRequest().apply {
                params = ApplySubParams("02999.HK", "", "", 1000, "0", "0", "", toApply.handlingCharge, "", "0", "")
            })
        }
        // The balance falls by 9695.73, from 1000000.00 to 990304.27. That equals the applied
        // amount of 9595.73 plus the 100.00 fee.
        assertEquals("990304.27", applied.enableBalance)
        assertEquals(listOf("1000 9595.73"), calendar().map { "${it.quantityApply} ${it.applyAmount}" })

        // The order built here is expected to undo the subscription. Success is awaited before the
        // calendar is read again, and it shows 0 applied.
        val cancel = IPOOrderConfirmDialogViewModel()
        cancel.stockOrder(IPOApplyTradeModel("HK", "02999.HK", "Instrument 2999", "", "HKD", 0.0, 0.0, SubscriptionMethod.CashSubscription(),
            1000, 0.0, 1, "", 0.0, null, null, "0", true, TradeDialogFactory.createBaseDisplayInfo(RuntimeEnvironment.getApplication()), null))
        assertEquals(Status.Success, JobRig.await { cancel.mutableStatus.value })
        assertEquals(listOf("0"), calendar().map { it.quantityApply })

        // Today's popup may have been shown by another job test in this JVM (the prefs outlive one test).
        app.prefs.PreferenceFacade.putLong("key_show_ipo_dialog_time", value = 0L)
        // A minimal environment is enough for the handler. With the stored show time reset, the
        // main-create scene returns the one offer to pop up.
        val env = object : LifecycleEnv { override val envCode = 0 }
        val popup = runBlocking { IpoDialogHandler().execute(env, TriggerScene.MainCreateScene) }
        assertEquals(listOf("02999.HK"), popup!!.map { it.assetId })
    }

    @Test
    fun toBeListedPriceRunsFloorToCeiling() {
        JobRig.start()
        val model = ToBeListedViewModel()
        model.queryToBeListedStock(false)
        val rows = JobRig.await { model.listLiveData.value?.second }
        // issuePrice joins the floor and ceiling prices with a dash.
        assertEquals(listOf("02777.HK 5.10-5.60"), rows.map { "${it.stockCode} ${it.issuePrice(RuntimeEnvironment.getApplication())}" })
    }

    @Test
    fun unavailableOfferShowsItsDisabledButton() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The click callback does nothing because only the button's state is checked.
        val binder = SubscriptionBinder { _, _ -> }
        val row = binder.onCreateViewHolder(host.layoutInflater, FrameLayout(host))
        binder.onBindViewHolder(row, NewStockInfo("02999.HK", "Instrument 2999", "Instrument 2999", "Instrument 2999", "1", "HK", "4797.87",
            "8.50-9.50", "", "--", "2026-12-18", false, "", "-1", "", "", FinancingAmountModel("", "", ""), null, "0", "0", "0"))
        // For this offer's values the button is expected to stay visible but disabled.
        assertEquals(listOf(true, false), listOf(row.buttonView.isVisible, row.buttonView.isEnabled))
    }

    @Test
    fun listedRowFollowsTheHeaderAfterReattach() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = SyncLinkageHorizontalScrollView(host, null)
        val binder = ListedItemBinder(title)
        val row = binder.onCreateViewHolder(host.layoutInflater, FrameLayout(host))
        binder.onBindViewHolder(row, StockHeaderModel("HK", "Instrument 2888", "02888.HK", "1", false, listOf(0 to "3.20", 0 to "+1.00%", 0 to "+0.03")))
        // The row is measured at a fixed width of 100 with an unspecified height, then laid out.
        // This gives its scroll view a size before the header drives it.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.itemView.layout(0, 0, 100, row.itemView.measuredHeight)
        // A detach followed by a reattach must leave the row linked to the header. The header's
        // 40-pixel scroll is then expected on the row's scroll view.
        binder.onViewDetachedFromWindow(row)
        binder.onViewAttachedToWindow(row)
        title.onScrollChanged(40, 0, 0, 0)
        assertEquals(40, row.scrollView.scrollX)
    }

    @Test
    fun confirmNamesTheSubscriptionMethod() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds a confirm dialog for one method and commits it immediately before
        // buildConfirmInfo is read. The first confirm item's value names the method.
        fun method(ipoMethod: SubscriptionMethod): String {
            val model = IPOApplyTradeModel("HK", "02999.HK", "Instrument 2999", "", "HKD", 0.0, 0.0, ipoMethod,
                1000, 9595.73, 2, "", 0.0, null, null, "0", true, TradeDialogFactory.createBaseDisplayInfo(host), null)
            val dialog = IPOOrderConfirmDialog(model, {}, {}, {})
            host.supportFragmentManager.beginTransaction().add(dialog, null).commitNow()
            return dialog.buildConfirmInfo(model).items!!.first().value
        }
        assertEquals("res_new_stock_cash_subscription", method(SubscriptionMethod.CashSubscription.instance))
        assertEquals("res_new_stock_margin_financing_subscription", method(SubscriptionMethod.MarginSubscription.instance))
    }

    @Test
    fun timelineGivenMoreDatesIsMeasuredAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = TimeProgressView(activity, null)
        view.setDataList(listOf(TimeProgressView.Entry2("2026/12/01", "a"), TimeProgressView.Entry2("2026/12/05", "b")))
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // It is measured and laid out with two dates first, so the later call changes a view that
        // already has a size.
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.setDataList((1..5).map { TimeProgressView.Entry2("2026/12/0$it", "d$it") })
        // Five dates after two must request a new layout, rather than keep the old measured size.
        assertEquals(true, view.isLayoutRequested)
    }
}
