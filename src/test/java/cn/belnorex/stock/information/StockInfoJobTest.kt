package cn.belnorex.stock.information

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import app.stock.analysis.StockNewsRepository
import cn.belnorex.middleware.widget.CenterScaleIndicator
import cn.belnorex.middleware.widget.chart.view.RatingLineChart
import cn.belnorex.middleware.model.Action
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.information.news.business.NewsViewModel
import cn.belnorex.stock.information.news.business.NoticeViewModel
import cn.belnorex.stock.viewmodel.BriefInfoViewModel
import cn.belnorex.stock.widget.DividendView
import cn.belnorex.stock.widget.ExecutivesView
import cn.belnorex.data.network.zeropocket.response.stock.CorpLeaderModel
import cn.belnorex.stock.widget.FinancialIncomeStatementView
import cn.belnorex.stock.widget.ShareholdersView
import cn.belnorex.data.network.zeropocket.response.stock.DirectShareholderModel
import cn.belnorex.data.network.zeropocket.response.stock.DividendModel
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.StockFinancialViewModel

/** Job 15: a stock's brief with its dividends (and the company tab showing them), the streamed finance summary, analyst ratings, capital flow, news and notices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockInfoJobTest {
    /** The app context under the AppCompat theme that the views below are built with. */
    private fun themed() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun briefSummaryRatingsCapitalNewsNotices() {
        JobRig.start()
        val brief = BriefInfoViewModel()
        brief.loadBriefInfo("00700.HK")
        val b = JobRig.await { brief.briefInfoLiveData.value }.data!!
        assertEquals("Instrument 700 Holdings", b.corp!!.companyName)
        assertEquals(listOf("2026-05-15", "2025-05-16"), b.dividendList!!.map { it.exDate })
        // The company tab shows them in its dividends part (inflated from its stub) as rows of three columns.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val company = BriefInfoFragment.create("HK", "00700.HK", "60")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, company).commitNow()
        assertEquals("2026-05-15", JobRig.await { company.view?.findViewById<TextView>(cn.belnorex.supery.R.id.secondColumnText)?.text?.toString() })

        val finance = StockFinancialViewModel()
        val texts = mutableListOf<String>()
        finance.summaryResult.observeForever { texts += it.data.orEmpty() }
        finance.startSummaryStream("00700.HK")
        JobRig.await { texts.lastOrNull()?.takeIf { it == "Close" } }
        assertEquals("Instrument 700 FY2025: revenue 660000, net profit 194000, margin 29.4%", texts[texts.size - 2])

        var ratings: List<String>? = null
        StockNewsRepository.queryMoreAgencyRating("hk", "00700").subscribe({ r -> ratings = r.map {
            "${it.organizationCode} ${it.last.rating}>${it.current.rating} ${it.ratingChange} ${it.colorType} ${it.priceChange}" } }, {})
        assertEquals(listOf("A1 3>5 upgrade 1 80.00", "A2 5>5 maintain 0 -10.00", "A3 4>3 downgrade -1 -25.00"), JobRig.await { ratings })

        var capital: List<Double>? = null
        StockNewsRepository.queryMoneyInfo("hk", "00700.HK").subscribe({ r -> capital = r.data!!.run { listOf(getBigNetFlow(), getMiddleNetFlow(), totalIn, totalOut) } }, {})
        assertEquals(listOf(210000.0, -80000.0, 1010000.0, 865000.0), JobRig.await { capital })

        val news = NewsViewModel()
        news.loadNews("hk", "00700.HK", Action.InitLoading())
        assertEquals(listOf("Results beat forecasts"), JobRig.await { news.listLiveData.value }.second.list.filterIsInstance<model.info.InfoListModel>().map { it.title })
        val notices = NoticeViewModel()
        notices.loadNotice("hk", "00700.HK", Action.InitLoading())
        assertEquals(listOf("Interim results 2026", "Annual report 2025"),
            JobRig.await { notices.listLiveData.value }.second.list.filterIsInstance<model.info.InfoListModel>().map { it.title })
    }

    /** The analysis tab's tab strip takes a frame stroke width given as a dimension; the stroke colour stays its default. */
    @Test
    fun indicatorStrokeWidthFromADimension() {
        val context = themed()
        val attrs = Robolectric.buildAttributeSet().addAttribute(cn.belnorex.middleware.R.attr.frameStroke, "@dimen/toastTopOffset").build()
        val indicator = CenterScaleIndicator(context, attrs)
        assertEquals(listOf(context.resources.getDimensionPixelSize(cn.belnorex.middleware.R.dimen.toastTopOffset), ContextCompat.getColor(context, ColorRes2.colorDefault)),
            listOf(indicator.frameStrokeWidth, indicator.frameStrokeColor))
    }

    /** A tab tapped while the strip is already scrolled comes to the strip's centre. */
    @Test
    fun tabTappedOnAScrolledStripIsCentred() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val indicator = CenterScaleIndicator(host, null)
        host.setContentView(indicator, android.view.ViewGroup.LayoutParams(200, 100))
        indicator.setTabTitles(Array(20) { "Period $it" }, 0) { _, _ -> }
        ShadowLooper.idleMainLooper()
        val tabs = indicator.tabContainer
        tabs.getChildAt(5).performClick()
        tabs.getChildAt(6).performClick()
        val tab = tabs.getChildAt(6)
        assertEquals(indicator.width / 2, tab.left + tab.width / 2 - indicator.scrollX)
    }

    /** Ratings that reach the history chart after it was measured are laid out: a tap on the second month selects it. */
    @Test
    fun ratingsAfterMeasureAreLaidOut() {
        val chart = RatingLineChart(themed())
        chart.measure(0, 0)
        chart.layout(0, 0, chart.measuredWidth, chart.measuredHeight)
        var checked = -1
        chart.setOnCheckListener(object : RatingLineChart.OnCheckListener { override fun onChecked(index: Int) { checked = index } })
        chart.setDataModels(listOf(RatingLineChart.DataModel(3.0, "2026-10"), RatingLineChart.DataModel(4.0, "2026-11")))
        val dp = chart.resources.displayMetrics.density
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.measuredWidth - 175 * dp, 50 * dp, 0))
        assertEquals(1, checked)
    }

    /** Two months handed after four leave none of the other two: a tap on the fourth column selects nothing. */
    @Test
    fun fewerRatingsDropTheEarlierOnes() {
        val chart = RatingLineChart(themed())
        chart.measure(0, 0)
        chart.layout(0, 0, chart.measuredWidth, chart.measuredHeight)
        var checked = -1
        chart.setOnCheckListener(object : RatingLineChart.OnCheckListener { override fun onChecked(index: Int) { checked = index } })
        chart.setDataModels(listOf("2026-08", "2026-09", "2026-10", "2026-11").map { RatingLineChart.DataModel(3.0, it) })
        chart.setDataModels(listOf(RatingLineChart.DataModel(3.0, "2026-12"), RatingLineChart.DataModel(4.0, "2027-01")))
        val dp = chart.resources.displayMetrics.density
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.measuredWidth - 35 * dp, 50 * dp, 0))
        assertEquals(-1, checked)
    }

    /** A reload from the failed view over listed dividends that brings none hides its loading view again; the rows stay. */
    @Test
    fun dividendReloadWithoutRowsHidesTheLoading() {
        JobRig.online(RuntimeEnvironment.getApplication()) // the network that the reload button asks for
        val view = DividendView(themed(), null)
        view.setData(listOf(DividendModel("2026-05-15", 1L, "2026-05-30", "Final dividend HKD 3.40", "00700.HK")))
        view.reset()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val state = view.findViewById<FailedLoadingEmptyLayout>(stock.R.id.stateLayout)
        state.failedView.findViewById<View>(stock.R.id.reloadButton).performClick()
        assertEquals(true, state.indexOfChild(state.loadingView) >= 0)
        view.setData(emptyList())
        assertEquals(listOf(-1, 1), listOf(state.indexOfChild(state.loadingView), view.findViewById<RecyclerView>(stock.R.id.recyclerView).adapter!!.itemCount))
    }

    /** Seven shareholders list as the first five and "others" (the rest of 100); the list handed in keeps its seven, also when handed again. */
    @Test
    fun sevenShareholdersLeaveTheGivenListAlone() {
        val view = ShareholdersView(themed(), null)
        val holders = MutableList(7) { DirectShareholderModel("Holder $it", 10.0) }
        view.setData(holders)
        view.setData(holders)
        val rows = view.findViewById<RecyclerView>(app.res.ViewIds.recyclerView).adapter as MultiTypeAdapter
        assertEquals(listOf(7, 6, 50.0), listOf(holders.size, rows.items.size, (rows.items.last() as DirectShareholderModel).holdingRatio))
    }

    /** The income statement keeps the currency it is bound with, which its profit page's address carries. */
    @Test
    fun incomeStatementKeepsItsCurrency() {
        val view = FinancialIncomeStatementView(themed(), null)
        view.bindData("HK", "00700", "HKD", arrayListOf())
        assertEquals("HKD", FinancialIncomeStatementView::class.java.getDeclaredField("currency").apply { isAccessible = true }.get(view))
    }

    /** A retry from the failed view over listed shareholders whose reload brings none hides its loading view again; the rows stay. */
    @Test
    fun shareholdersRetryWithoutRowsHidesTheLoading() {
        JobRig.online(RuntimeEnvironment.getApplication()) // the network that the reload button asks for
        val view = ShareholdersView(themed(), null)
        view.setData(mutableListOf(DirectShareholderModel("Holder 1", 30.0), DirectShareholderModel("Holder 2", 20.0)))
        view.resetState()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val state = view.findViewById<FailedLoadingEmptyLayout>(app.res.ViewIds.loadingLayout)
        state.failedView.findViewById<View>(app.res.ViewIds.retryButton).performClick()
        assertEquals(true, state.indexOfChild(state.loadingView) >= 0)
        view.setData(mutableListOf())
        assertEquals(listOf(-1, 2), listOf(state.indexOfChild(state.loadingView), view.findViewById<RecyclerView>(app.res.ViewIds.recyclerView).adapter!!.itemCount))
    }

    /** The same retry over listed executives whose reload brings none hides its loading view again; the rows stay. */
    @Test
    fun executivesRetryWithoutRowsHidesTheLoading() {
        JobRig.online(RuntimeEnvironment.getApplication()) // the network that the reload button asks for
        val view = ExecutivesView(themed(), null)
        view.setData(listOf(CorpLeaderModel("", 1L, "Chair 700", "Chair", "00700.HK")))
        view.showError()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val state = view.findViewById<FailedLoadingEmptyLayout>(res.R.id.emptyExecutorLayout)
        state.failedView.findViewById<View>(res.R.id.tvEmptyReloadButton).performClick()
        assertEquals(true, state.indexOfChild(state.loadingView) >= 0)
        view.setData(emptyList())
        assertEquals(listOf(-1, 1), listOf(state.indexOfChild(state.loadingView), view.findViewById<RecyclerView>(res.R.id.recyclerViewExecutor).adapter!!.itemCount))
    }
}
