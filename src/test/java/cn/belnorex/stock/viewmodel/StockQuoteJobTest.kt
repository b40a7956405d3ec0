package cn.belnorex.stock.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.bootstrap.PushConnectionManager
import cn.belnorex.base.utils.SpUtils
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cn.belnorex.graph.entity.KLineEntity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.QuoteItemHelper
import cn.belnorex.middleware.widget.graph.view.KLineGraphView
import app.stock.data.BrokerListModel
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.quote.detail.adapter.KlineSelectAdapter
import cn.belnorex.quote.detail.adapter.StockIconTipsViewAdapter
import cn.belnorex.middleware.model.StockIconTipsItem
import android.widget.ImageView
import cn.belnorex.quote.detail.data.KTechChecked
import cn.belnorex.quote.detail.viewmodel.KlineViewModel
import cn.belnorex.quote.detail.viewmodel.MinuteViewModel
import cn.belnorex.stock.helper.BrokerInfoHelper
import cn.belnorex.stock.view.DealDetailActivity
import cn.belnorex.stock.view.TechniqueMarkSettingActivity
import cn.belnorex.middleware.helper.SkinColorHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import cn.belnorex.quote.data.Stock
import com.chad.library.adapter.base.BaseViewHolder
import com.elmeto.nettylib.business.netty.utils.DispatchDataHelper
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.RealTimeContents
import com.google.protobuf.Any
import jobs.JobRig
import jobs.loginAs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import resources.ViewIds
import server.StandInState

/** Job 14: the stock page asks the quote of a HK stock; the head shows price and change, the handicap its levels,
 *  the day K-line its bar, and a price pushed on the quote socket reaches the page. Then the minute chart, the trade
 *  list page and the broker queue: today's minute line and the trades so far, the brokers (named from the broker table
 *  the app loads), and the next trade pushed to the minute line and the trade list; the user's fill as a buy point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class StockQuoteJobTest {
    @Test
    fun quoteHandicapAndPush() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        PushConnectionManager.startConnections()
        val stock = BaseStockInfo("HK", "Instrument 700", "00700.HK", "60")
        val detail = StockDetailViewModel().apply { stockInfo.value = stock }
        val page = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        page.lifecycle.addObserver(detail)
        page.registry.currentState = Lifecycle.State.RESUMED
        val view = StockViewModel().apply { setStockInfo(stock) }
        view.getQuot(RuntimeEnvironment.getApplication(), stock, detail)
        val quote = JobRig.await { view.getQuote().value }
        assertEquals(listOf("00700.HK", "320.40", "2.40"), listOf(quote.assetId, quote.price, quote.change))
        val book = JobRig.await { detail.stockData.value }
        assertEquals(listOf("320.20", "18200", "320.60", "18200", "318.40", "1800"),
            listOf(book.bid1, book.bidqty1, book.ask1, book.askqty1, book.bid10, book.bidqty10))

        val kline = KlineViewModel(0)
        kline.refreshDatas("00700.HK", "HK", false)
        val bar = JobRig.await { kline.klines.value }.last()
        assertEquals(listOf(318.6f, 321.8f, 317.2f, 320.4f, 318.0f), listOf(bar.open, bar.high, bar.low, bar.close, bar.last))

        // The page is paused and shown again once the socket is up (the app's token is the uin): it subscribes,
        // and the next trade is pushed.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
        page.registry.currentState = Lifecycle.State.STARTED
        page.registry.currentState = Lifecycle.State.RESUMED
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
        StandInState.tick("00700.HK", "322.00")
        assertEquals("322.00", JobRig.await { detail.stockData.value?.takeIf { it.price == "322.00" } }.high)

        // That trade (one lot) is today's minute line and the trade list; the brokers queue at the handicap's levels.
        val minute = MinuteViewModel(-1).apply { updateStock(stock) }
        page.lifecycle.addObserver(minute)
        val line = JobRig.await { minute.minuteList.value }.single()
        assertEquals(listOf(322.0f, 100.0), listOf(line.close, line.volume))
        val deals = Robolectric.buildActivity(DealDetailActivity::class.java, Intent().putExtra("market_code", "HK")
            .putExtra("stock_name", "Instrument 700").putExtra("stock_code", "00700.HK").putExtra("stock_type", "60")).setup().get()
        assertEquals(listOf("322.00", "100"), JobRig.await { deals.viewModel.tradesLiveData.value?.tradeList?.singleOrNull() }.let { listOf(it.content, it.detail) })
        SpUtils.putString("APP_CUSTOM_LANGUAGE", "english") // the broker names follow the language chosen in settings
        BrokerInfoHelper.loadBrokerInfo()
        JobRig.await { runBlocking { AppDatabase.instance.brokerDao.findByCode("8577") } }
        var queue: BrokerListModel? = null
        StockBrokerViewModel().apply { page.lifecycle.addObserver(this); bindStockViewModel(view, page); observeBrokerData(page) { queue = it } }
        val rows = JobRig.await { queue?.listBroker?.takeIf { it[0].tradeNameText.isNotEmpty() } }
        assertEquals(listOf("1799", "Harbour Securities", "8577", "Quay Securities", "2128"),
            listOf(rows[0].tradeCodeText, rows[0].tradeNameText, rows[1].tradeCodeText, rows[1].tradeNameText, rows[2].tradeCodeText))

        // The next trade reaches the minute line (the day's average over both trades) and the top of the trade list.
        StandInState.tick("00700.HK", "321.00", 300)
        val pushed = JobRig.await { minute.latestMinute.value }
        assertEquals(listOf(321.0f, 321.25f), listOf(pushed.close, pushed.averge))
        val ticks = JobRig.await { deals.viewModel.tradesLiveData.value?.tradeList?.takeIf { it.size == 2 } }
        assertEquals(listOf("321.00", "300", "322.00"), listOf(ticks[0].content, ticks[0].detail, ticks[1].content))

        // The stock page's day K-line: the past days and today's candle after the two trades (its change the ninth
        // column), drawn by the page's chart view (its drag icon from the app's theme).
        val graph = StockGraphViewModel().apply { bindStockViewModel(view, page) }
        graph.fetchKLine(0, true, null)
        val candles = JobRig.await { graph.graphLiveData.value?.takeIf { it.isSuccess } }.listData
        assertEquals(listOf(321.0, 3.0), listOf(candles.last().close, candles.last().changeValue))
        val size = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        ChartStyleHelper.initChartConfig() // the chart settings, as the app's start sets them
        KLineGraphView(deals).apply { setKLineDataList(candles, 0); measure(size(720), size(520)); layout(0, 0, 720, 520) }
            .draw(Canvas(Bitmap.createBitmap(720, 520, Bitmap.Config.ARGB_8888)))

        // The user's fill is the day candle's buy point (get_market_display).
        runBlocking { TradeRepository.placeOrder("00700.HK", "", "100", "1", "321.00", "LO", "0", "2", 0L, 0, "0", "") }
        graph.fetchKLine(0, true, null)
        assertEquals(BSPointType.BUY, JobRig.await { graph.graphLiveData.value?.listData?.lastOrNull()?.bsPoint }.bsPointType)
    }

    /** A quote push carrying two stocks: the page of the second one gets its price. */
    @Test
    fun quotePushOfTwoStocksReachesTheSecond() {
        val detail = StockDetailViewModel().apply {
            stockInfo.value = BaseStockInfo("HK", "Instrument 700", "00700.HK", "60"); stockData.value = Stock()
        }
        val page = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        page.lifecycle.addObserver(detail)
        page.registry.currentState = Lifecycle.State.CREATED
        val code = PushPacket.FuncCode.RTQUOTATION_VALUE
        SubscribeManager.addInListSet("$code", detail.getSubscribeIds().first.subscribeId)
        val asset = { id: String, price: String -> RealTimeContents.AssetInfo.newBuilder().setAssetId(id).setPrice(price) }
        DispatchDataHelper.onDispatchBusinessData(code, Any.pack(RealTimeContents.AssetInfos.newBuilder()
            .addAssetInfos(asset("09988.HK", "80.00")).addAssetInfos(asset("00700.HK", "322.00")).build()))
        JobRig.await { detail.stockData.value?.price?.takeIf { it == "322.00" } }
    }

    /** The K-line's quoted row in landscape is titled by the prefix joined to the count's title, not by a sum of their ids. */
    @Test
    fun landscapeQuotedRowTitle() {
        val context = RuntimeEnvironment.getApplication()
        val day = KLineEntity(false, "20261217", 321.8, 317.2, 318.6, 320.4, 2.4, 1000.0, 100.0, 32040.0, 320.4, "", null)
        val item = QuoteItemHelper.buildQuotedItems(context, true, day, false, "", "HK").single()
        assertEquals("quotedCountPrefixquotedCount", context.getString(item.titleRes) + item.titleExtra)
    }

    /** A tap on a row of the K-line indicator list, beside its box, ticks the indicator and tells the dialog once. */
    @Test
    fun indicatorRowTapTellsTheDialogOnce() {
        val context = RuntimeEnvironment.getApplication()
        val row = LinearLayout(context).apply {
            listOf(TextView(context).apply { id = ViewIds.nameText }, TextView(context).apply { id = ViewIds.descriptionText },
                CheckBox(context).apply { id = ViewIds.checkBox }).forEach(::addView)
        }
        val adapter = KlineSelectAdapter().apply { setNewData(listOf(KTechChecked(0, false))) }
        adapter.onBindViewHolder(BaseViewHolder(row), 0)
        var told = 0
        adapter.checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ -> told++ }
        row.performClick()
        assertEquals(listOf(true, 1), listOf(adapter.data[0].isChecked, told))
    }

    /** The K-line's mark setting page (the MA mode, MA5 marked) writes the three rows not marked in the text colour, not the ground's. */
    @Test
    fun markSettingRowsNotMarkedReadInTextColour() {
        ChartStyleHelper.initChartConfig() // the chart settings, as the app's start sets them
        val page = Robolectric.buildActivity(TechniqueMarkSettingActivity::class.java, Intent().putExtra("key_mode", 1)).setup().get()
        val list = page.findViewById<ListView>(res.R.id.technical_mark_list)
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.filter { it.findViewById<View>(res.R.id.check).visibility != View.VISIBLE }
        assertEquals(List(3) { SkinColorHelper.getTextColor(page) }, rows.map { it.findViewById<TextView>(res.R.id.title).currentTextColor })
    }

    /** A tips row bound as a row without help and then as a help row (a recycled row) shows the help icon again beside its text. */
    @Test
    fun recycledTipsRowShowsTheHelpIconAgain() {
        val context = RuntimeEnvironment.getApplication()
        val row = LinearLayout(context).apply {
            listOf(ImageView(context).apply { id = ViewIds.iconImage }, TextView(context).apply { id = ViewIds.tipsText },
                TextView(context).apply { id = ViewIds.descriptionText }).forEach(::addView)
        }
        val adapter = StockIconTipsViewAdapter().apply { setNewData(listOf(StockIconTipsItem(0, "market"), StockIconTipsItem(0, "margin", "rate", true))) }
        adapter.onBindViewHolder(BaseViewHolder(row), 0)
        adapter.onBindViewHolder(BaseViewHolder(row), 1)
        assertEquals(true, row.findViewById<TextView>(ViewIds.tipsText).compoundDrawables[2] != null)
    }
}
